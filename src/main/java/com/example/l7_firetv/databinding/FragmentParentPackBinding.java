/*
 * Gives typed access to the fragment_parent_pack layout, where a RecyclerView of parent packs sits
 * with a title and a description text under a LinearLayout root. Both inflate overloads end in
 * bind, which resolves the three children by id and returns a binding only if every one is
 * present.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.l7_firetv.R;

public final class FragmentParentPackBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout with another root type fails with a
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final RecyclerView rvParentPack;

    public final TextView tvParentPackDescription;

    public final TextView tvParentPackTitle;

    private FragmentParentPackBinding(LinearLayout rootView, RecyclerView rvParentPack, TextView tvParentPackDescription, TextView tvParentPackTitle) {
        this.rootView = rootView;
        this.rvParentPack = rvParentPack;
        this.tvParentPackDescription = tvParentPackDescription;
        this.tvParentPackTitle = tvParentPackTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentParentPackBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    public static FragmentParentPackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_parent_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentParentPackBinding bind(View rootView) {
        // The labeled block missingId holds the success path. Any break skips its return and falls
        // through to the throw, with id still set to the lookup that failed.
        int id;
        missingId: {
        id = R.id.rvParentPack;
        RecyclerView rvParentPack = ViewBindings.findChildViewById(rootView, id);
        if (rvParentPack == null) {
            break missingId;
        }
        id = R.id.tvParentPackDescription;
        TextView tvParentPackDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvParentPackDescription == null) {
            break missingId;
        }
        id = R.id.tvParentPackTitle;
        TextView tvParentPackTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvParentPackTitle == null) {
            break missingId;
        }
        return new FragmentParentPackBinding((LinearLayout) rootView, rvParentPack, tvParentPackDescription, tvParentPackTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name has the form package:id/name, such as
        // com.example.l7_firetv:id/rvParentPack.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
