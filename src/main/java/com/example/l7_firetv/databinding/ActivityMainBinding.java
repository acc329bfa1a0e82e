/*
 * Gives typed, non-null references to the views of the activity_main layout so callers use fields
 * instead of repeated ID lookups. Both inflate overloads build the view tree and hand its root to
 * bind, and bind can also be called directly on a root that already exists. bind resolves each
 * required child once, in a fixed order, and passes all of them to the private constructor, so an
 * instance only exists when every view was found. getRoot returns the top of that same tree.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.l7_firetv.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Top of the bound tree; it is the same object as the public field main, because bind passes
     * the cast root for both.
     */
    private final ConstraintLayout rootView;

    public final Button btnDiscount;

    public final ImageButton btnLogout;

    public final ImageButton btnNotif;

    public final Button btnPack;

    public final ConstraintLayout clNavbar;

    public final FrameLayout flDiscountZone;

    public final FrameLayout flEventMenu;

    public final FrameLayout flNotification;

    public final FrameLayout flPackMenu;

    public final FragmentContainerView fragmentContainerView;

    public final Guideline glHorizontal;

    public final Guideline glLeft;

    public final Guideline glRight;

    public final ImageView ivBG;

    public final LinearLayout llLeft;

    public final LinearLayout llRight;

    /**
     * Same instance as getRoot(), not a separate child lookup.
     */
    public final ConstraintLayout main;

    public final ProgressBar pbFetch;

    /**
     * Private so that instances come only from bind, after every argument has been checked for
     * null.
     */
    private ActivityMainBinding(ConstraintLayout rootView, Button btnDiscount, ImageButton btnLogout,
            ImageButton btnNotif, Button btnPack, ConstraintLayout clNavbar, FrameLayout flDiscountZone,
            FrameLayout flEventMenu, FrameLayout flNotification, FrameLayout flPackMenu,
            FragmentContainerView fragmentContainerView, Guideline glHorizontal, Guideline glLeft, Guideline glRight,
            ImageView ivBG, LinearLayout llLeft, LinearLayout llRight, ConstraintLayout main, ProgressBar pbFetch) {
        this.rootView = rootView;
        this.btnDiscount = btnDiscount;
        this.btnLogout = btnLogout;
        this.btnNotif = btnNotif;
        this.btnPack = btnPack;
        this.clNavbar = clNavbar;
        this.flDiscountZone = flDiscountZone;
        this.flEventMenu = flEventMenu;
        this.flNotification = flNotification;
        this.flPackMenu = flPackMenu;
        this.fragmentContainerView = fragmentContainerView;
        this.glHorizontal = glHorizontal;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.ivBG = ivBG;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.main = main;
        this.pbFetch = pbFetch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false so that the returned view is the
     * layout root, which bind needs; passing true to LayoutInflater would return the parent
     * instead. The parent still lets the root receive layout params suited to it. With
     * attachToParent true the parent must be non-null, since it is used for addView.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Holds the ID of the lookup under way, so after a break it still names the view that was
        // not found.
        int id;
        // Labeled block: each break skips the return at its end and lands on the error path below,
        // so that code runs only when a lookup failed.
        missingId: {
        // Lookups run in this order and stop at the first miss, so when several views are absent
        // only the first one is reported.
        id = R.id.btnDiscount;
        Button btnDiscount = ViewBindings.findChildViewById(rootView, id);
        if (btnDiscount == null) {
            break missingId;
        }
        id = R.id.btnLogout;
        ImageButton btnLogout = ViewBindings.findChildViewById(rootView, id);
        if (btnLogout == null) {
            break missingId;
        }
        id = R.id.btnNotif;
        ImageButton btnNotif = ViewBindings.findChildViewById(rootView, id);
        if (btnNotif == null) {
            break missingId;
        }
        id = R.id.btnPack;
        Button btnPack = ViewBindings.findChildViewById(rootView, id);
        if (btnPack == null) {
            break missingId;
        }
        id = R.id.clNavbar;
        ConstraintLayout clNavbar = ViewBindings.findChildViewById(rootView, id);
        if (clNavbar == null) {
            break missingId;
        }
        id = R.id.flDiscountZone;
        FrameLayout flDiscountZone = ViewBindings.findChildViewById(rootView, id);
        if (flDiscountZone == null) {
            break missingId;
        }
        id = R.id.flEventMenu;
        FrameLayout flEventMenu = ViewBindings.findChildViewById(rootView, id);
        if (flEventMenu == null) {
            break missingId;
        }
        id = R.id.flNotification;
        FrameLayout flNotification = ViewBindings.findChildViewById(rootView, id);
        if (flNotification == null) {
            break missingId;
        }
        id = R.id.flPackMenu;
        FrameLayout flPackMenu = ViewBindings.findChildViewById(rootView, id);
        if (flPackMenu == null) {
            break missingId;
        }
        id = R.id.fragmentContainerView;
        FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainerView == null) {
            break missingId;
        }
        id = R.id.glHorizontal;
        Guideline glHorizontal = ViewBindings.findChildViewById(rootView, id);
        if (glHorizontal == null) {
            break missingId;
        }
        id = R.id.glLeft;
        Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
        if (glLeft == null) {
            break missingId;
        }
        id = R.id.glRight;
        Guideline glRight = ViewBindings.findChildViewById(rootView, id);
        if (glRight == null) {
            break missingId;
        }
        id = R.id.ivBG;
        ImageView ivBG = ViewBindings.findChildViewById(rootView, id);
        if (ivBG == null) {
            break missingId;
        }
        id = R.id.llLeft;
        LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
        if (llLeft == null) {
            break missingId;
        }
        id = R.id.llRight;
        LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
        if (llRight == null) {
            break missingId;
        }
        // The root itself is main and needs no lookup; the cast throws ClassCastException if the
        // layout root is not a ConstraintLayout.
        ConstraintLayout main = (ConstraintLayout) rootView;
        id = R.id.pbFetch;
        ProgressBar pbFetch = ViewBindings.findChildViewById(rootView, id);
        if (pbFetch == null) {
            break missingId;
        }
        return new ActivityMainBinding((ConstraintLayout) rootView, btnDiscount, btnLogout, btnNotif, btnPack, clNavbar, flDiscountZone, flEventMenu, flNotification, flPackMenu, fragmentContainerView, glHorizontal, glLeft, glRight, ivBG, llLeft, llRight, main, pbFetch);
        }
        // For example, if pbFetch is absent, id still holds R.id.pbFetch and getResourceName
        // yields a name of the form package:id/pbFetch, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
