/*
 * Gives typed access to the fragment_login layout. inflate creates the layout, and bind finds the
 * login button and the text field by id. bind returns a binding only when both exist and otherwise
 * throws a NullPointerException with the missing id's resource name.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.l7_firetv.R;

public final class FragmentLoginBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnLogin;

    public final EditText etLogin;

    private FragmentLoginBinding(LinearLayout rootView, Button btnLogin, EditText etLogin) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etLogin = etLogin;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating with false keeps root, not parent, as the view passed
        // to bind.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginBinding bind(View rootView) {
        // id is set before each lookup, so after a break out of missingId it names the first view
        // not found. btnLogin is checked before etLogin.
        int id;
        missingId: {
        id = R.id.btnLogin;
        Button btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin == null) {
            break missingId;
        }
        id = R.id.etLogin;
        EditText etLogin = ViewBindings.findChildViewById(rootView, id);
        if (etLogin == null) {
            break missingId;
        }
        return new FragmentLoginBinding((LinearLayout) rootView, btnLogin, etLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
