/*
 * Gives typed access to the fragment_video layout: a media3 PlayerView and the vertical menu
 * ImageButton inside a FrameLayout root. inflate creates the layout and passes its root to bind.
 * bind finds both views by id, checking ibVerticalMenu first, and throws a NullPointerException
 * naming the first one absent.
 */
package com.example.l7_firetv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.l7_firetv.R;

public final class FragmentVideoBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageButton ibVerticalMenu;

    public final PlayerView playerView;

    private FragmentVideoBinding(FrameLayout rootView, ImageButton ibVerticalMenu, PlayerView playerView) {
        this.rootView = rootView;
        this.ibVerticalMenu = ibVerticalMenu;
        this.playerView = playerView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the root as the view that bind sees. addView attaches it
        // afterwards only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVideoBinding bind(View rootView) {
        // id is updated before each lookup, so a break leaves it on the missing view, which the
        // throw then names.
        int id;
        missingId: {
        id = R.id.ibVerticalMenu;
        ImageButton ibVerticalMenu = ViewBindings.findChildViewById(rootView, id);
        if (ibVerticalMenu == null) {
            break missingId;
        }
        id = R.id.playerView;
        PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView == null) {
            break missingId;
        }
        return new FragmentVideoBinding((FrameLayout) rootView, ibVerticalMenu, playerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
