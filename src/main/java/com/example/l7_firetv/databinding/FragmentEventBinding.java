/*
 * Gives typed access to fragment_event, whose root view is itself the event RecyclerView, so
 * rootView and rvEvent are the same object.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.l7_firetv.R;

public final class FragmentEventBinding implements ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView rvEvent;

    private FragmentEventBinding(RecyclerView rootView, RecyclerView rvEvent) {
        this.rootView = rootView;
        this.rvEvent = rvEvent;
    }

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static FragmentEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The root is added to parent afterwards only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEventBinding bind(View rootView) {
        // No lookup by id is needed, so no missing-view error can occur. A root that is not a
        // RecyclerView fails the cast with a ClassCastException.
        RecyclerView rvEvent = (RecyclerView) rootView;
        return new FragmentEventBinding((RecyclerView) rootView, rvEvent);
    }
}
