/*
 * Gives typed access to the views of the fragment_discount_zone layout. Both inflate overloads
 * hand the root to bind. bind finds the focus-trap button, the QR image and the description text
 * by id, and returns a binding only when all three exist, so a returned binding never holds a null
 * view.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.l7_firetv.R;

public final class FragmentDiscountZoneBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's root must be one.
     */
    private final LinearLayout rootView;

    public final Button btnFocusTrap;

    public final ImageView ivQRcode;

    public final TextView tvDescription;

    private FragmentDiscountZoneBinding(LinearLayout rootView, Button btnFocusTrap, ImageView ivQRcode, TextView tvDescription) {
        this.rootView = rootView;
        this.btnFocusTrap = btnFocusTrap;
        this.ivQRcode = ivQRcode;
        this.tvDescription = tvDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDiscountZoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDiscountZoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the returned view while still taking layout
        // params from parent; the root is then added by hand. When attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.fragment_discount_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDiscountZoneBinding bind(View rootView) {
        // id keeps the last id looked up, so after a break it names the missing view. Lookups stop
        // at the first absent view, in the order shown.
        int id;
        missingId: {
        id = R.id.btnFocusTrap;
        Button btnFocusTrap = ViewBindings.findChildViewById(rootView, id);
        if (btnFocusTrap == null) {
            break missingId;
        }
        id = R.id.ivQRcode;
        ImageView ivQRcode = ViewBindings.findChildViewById(rootView, id);
        if (ivQRcode == null) {
            break missingId;
        }
        id = R.id.tvDescription;
        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) {
            break missingId;
        }
        return new FragmentDiscountZoneBinding((LinearLayout) rootView, btnFocusTrap, ivQRcode, tvDescription);
        }
        // getResourceName returns package:type/name, so a missing button appears as
        // com.example.l7_firetv:id/btnFocusTrap in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
