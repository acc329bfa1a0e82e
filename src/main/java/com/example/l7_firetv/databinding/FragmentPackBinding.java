/*
 * Gives typed access to the fragment_pack layout: the pack RecyclerView plus title and description
 * texts under a LinearLayout root. inflate builds the layout and hands the root to bind. bind
 * finds the three children by id in the order rvPack, tvPackDescription, tvPackTitle and throws at
 * the first one absent, so a returned binding has no null fields.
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

public final class FragmentPackBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvPack;

    public final TextView tvPackDescription;

    public final TextView tvPackTitle;

    private FragmentPackBinding(LinearLayout rootView, RecyclerView rvPack, TextView tvPackDescription, TextView tvPackTitle) {
        this.rootView = rootView;
        this.rvPack = rvPack;
        this.tvPackDescription = tvPackDescription;
        this.tvPackTitle = tvPackTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root the parent's layout params while keeping
        // the root as the returned view. addView then attaches it only on request.
        View root = inflater.inflate(R.layout.fragment_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPackBinding bind(View rootView) {
        // Each lookup first stores its id in id, so the shared error path after the labeled block
        // knows which view was missing.
        int id;
        missingId: {
        id = R.id.rvPack;
        RecyclerView rvPack = ViewBindings.findChildViewById(rootView, id);
        if (rvPack == null) {
            break missingId;
        }
        id = R.id.tvPackDescription;
        TextView tvPackDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvPackDescription == null) {
            break missingId;
        }
        id = R.id.tvPackTitle;
        TextView tvPackTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvPackTitle == null) {
            break missingId;
        }
        return new FragmentPackBinding((LinearLayout) rootView, rvPack, tvPackDescription, tvPackTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, an absent title gives the message "Missing required view with ID:
        // com.example.l7_firetv:id/tvPackTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
