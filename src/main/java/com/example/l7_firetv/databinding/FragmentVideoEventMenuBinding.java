/*
 * Gives typed access to fragment_video_event_menu, whose root is itself the RecyclerView of the
 * video event menu, so rootView and rvVideoMenuEvent hold the same view.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.l7_firetv.R;

public final class FragmentVideoEventMenuBinding implements ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView rvVideoMenuEvent;

    private FragmentVideoEventMenuBinding(RecyclerView rootView, RecyclerView rvVideoMenuEvent) {
        this.rootView = rootView;
        this.rvVideoMenuEvent = rvVideoMenuEvent;
    }

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static FragmentVideoEventMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVideoEventMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params. attachToParent decides whether the root is added to it.
        View root = inflater.inflate(R.layout.fragment_video_event_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVideoEventMenuBinding bind(View rootView) {
        // With no children to look up, bind cannot fail on a missing id. It throws a
        // ClassCastException only if the root is not a RecyclerView.
        RecyclerView rvVideoMenuEvent = (RecyclerView) rootView;
        return new FragmentVideoEventMenuBinding((RecyclerView) rootView, rvVideoMenuEvent);
    }
}
