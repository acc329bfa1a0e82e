/*
 * Binds the dialog_logout layout's cancel and logout buttons to typed fields under a
 * ConstraintLayout root, built by inflate or bind and failing with NullPointerException when
 * either button is absent.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.l7_firetv.R;

public final class DialogLogoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btnCancel;

    /**
     * Shares its ID name with the ImageButton in activity_main, but bind searches only this
     * dialog's own tree, so here it resolves to a Button.
     */
    public final Button btnLogout;

    private DialogLogoutBinding(ConstraintLayout rootView, Button btnCancel, Button btnLogout) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnLogout = btnLogout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogLogoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same detached inflate followed by an optional addView as the other bindings; the parent must
     * be non-null when attachToParent is true.
     */
    public static DialogLogoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLogoutBinding bind(View rootView) {
        int id;
        missingId: {
        id = R.id.btnCancel;
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            break missingId;
        }
        id = R.id.btnLogout;
        Button btnLogout = ViewBindings.findChildViewById(rootView, id);
        if (btnLogout == null) {
            break missingId;
        }
        return new DialogLogoutBinding((ConstraintLayout) rootView, btnCancel, btnLogout);
        }
        // id still holds the failed lookup: btnCancel if the first check broke, otherwise
        // btnLogout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
