/*
 * Gives typed access to fragment_video_pack_menu, a layout that is a single RecyclerView exposed
 * both as the root and as rvVideoMenuPack.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.l7_firetv.R;

public final class FragmentVideoPackMenuBinding implements ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView rvVideoMenuPack;

    private FragmentVideoPackMenuBinding(RecyclerView rootView, RecyclerView rvVideoMenuPack) {
        this.rootView = rootView;
        this.rvVideoMenuPack = rvVideoMenuPack;
    }

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static FragmentVideoPackMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVideoPackMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the RecyclerView itself, not parent, is passed
        // to bind. It joins parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_video_pack_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVideoPackMenuBinding bind(View rootView) {
        // Both fields are the same view, cast twice, and these casts are the only way this bind
        // can fail.
        RecyclerView rvVideoMenuPack = (RecyclerView) rootView;
        return new FragmentVideoPackMenuBinding((RecyclerView) rootView, rvVideoMenuPack);
    }
}
