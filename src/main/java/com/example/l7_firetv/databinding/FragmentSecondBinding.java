/*
 * Gives typed access to the fragment_second layout, whose LinearLayout root holds one required
 * button, btSecond. bind throws a NullPointerException naming that id if the button is not found.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.l7_firetv.R;

public final class FragmentSecondBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btSecond;

    private FragmentSecondBinding(LinearLayout rootView, Button btSecond) {
        this.rootView = rootView;
        this.btSecond = btSecond;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSecondBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so bind receives the layout root
        // rather than parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSecondBinding bind(View rootView) {
        int id;
        missingId: {
        id = R.id.btSecond;
        Button btSecond = ViewBindings.findChildViewById(rootView, id);
        if (btSecond == null) {
            break missingId;
        }
        return new FragmentSecondBinding((LinearLayout) rootView, btSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With the button absent, the message reads "Missing required view with ID:
        // com.example.l7_firetv:id/btSecond".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
