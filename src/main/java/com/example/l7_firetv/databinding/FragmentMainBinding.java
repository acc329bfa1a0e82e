/*
 * Wraps the fragment_main layout, whose root FrameLayout is the only view it exposes. bind looks
 * up no children, so it cannot fail on a missing id.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.example.l7_firetv.R;

public final class FragmentMainBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FragmentMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params unless attachToParent adds the root to
        // it.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainBinding bind(View rootView) {
        // A root that is not a FrameLayout fails this cast with a ClassCastException.
        return new FragmentMainBinding((FrameLayout) rootView);
    }
}
