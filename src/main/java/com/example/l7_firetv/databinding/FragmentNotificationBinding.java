/*
 * Gives typed access to the fragment_notification layout: a focus-trap button and the notification
 * RecyclerView under a LinearLayout root. inflate creates the layout and passes its root to bind,
 * which returns a binding only when both views are found.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.l7_firetv.R;

public final class FragmentNotificationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnFocusTrap;

    public final RecyclerView rvNotif;

    private FragmentNotificationBinding(LinearLayout rootView, Button btnFocusTrap, RecyclerView rvNotif) {
        this.rootView = rootView;
        this.btnFocusTrap = btnFocusTrap;
        this.rvNotif = rvNotif;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that the root itself reaches bind. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNotificationBinding bind(View rootView) {
        // id tracks the lookup in progress. A break leaves it on the missing view's id, which the
        // error path turns into a resource name.
        int id;
        missingId: {
        id = R.id.btnFocusTrap;
        Button btnFocusTrap = ViewBindings.findChildViewById(rootView, id);
        if (btnFocusTrap == null) {
            break missingId;
        }
        id = R.id.rvNotif;
        RecyclerView rvNotif = ViewBindings.findChildViewById(rootView, id);
        if (rvNotif == null) {
            break missingId;
        }
        return new FragmentNotificationBinding((LinearLayout) rootView, btnFocusTrap, rvNotif);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends in package:type/name form, for example com.example.l7_firetv:id/rvNotif
        // when the list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
