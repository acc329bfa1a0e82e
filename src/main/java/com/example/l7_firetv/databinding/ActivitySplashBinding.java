/*
 * Binds the activity_splash layout to typed fields for its logo image, download progress bar and
 * status text, with the ConstraintLayout root exposed both through getRoot() and as main. The
 * inflate overloads end in bind, which fails fast when a child is missing.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.l7_firetv.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivLogo;

    public final ConstraintLayout main;

    public final ProgressBar pbDownload;

    public final MaterialTextView tvChecking;

    private ActivitySplashBinding(ConstraintLayout rootView, ImageView ivLogo, ConstraintLayout main,
            ProgressBar pbDownload, MaterialTextView tvChecking) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.main = main;
        this.pbDownload = pbDownload;
        this.tvChecking = tvChecking;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the layout root, not the parent, reaches bind; the parent supplies
     * layout params and must be non-null when attachToParent is true.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id;
        missingId: {
        id = R.id.ivLogo;
        ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivLogo == null) {
            break missingId;
        }
        // The root is taken as main before pbDownload is looked up, so a root that is not a
        // ConstraintLayout throws ClassCastException even when the later children are present.
        ConstraintLayout main = (ConstraintLayout) rootView;
        id = R.id.pbDownload;
        ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
        if (pbDownload == null) {
            break missingId;
        }
        id = R.id.tvChecking;
        MaterialTextView tvChecking = ViewBindings.findChildViewById(rootView, id);
        if (tvChecking == null) {
            break missingId;
        }
        return new ActivitySplashBinding((ConstraintLayout) rootView, ivLogo, main, pbDownload, tvChecking);
        }
        // Only the first missing ID is reported; for example, a layout lacking tvChecking but
        // holding the other two views yields a message ending in id/tvChecking.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
