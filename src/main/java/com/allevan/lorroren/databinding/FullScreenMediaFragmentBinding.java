/*
 * Holds the full-screen media layout's image view and its back and close buttons, found by id once
 * when inflate builds the binding. inflate casts the root to ConstraintLayout, so changing the
 * layout's root type needs this class changed too.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.allevan.lorroren.fullscreenmedia.ui.TouchImageView;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;
import com.allevan.starwarscelebration.R;

/** The views of the full-screen media screen (layout full_screen_media_fragment). */
public final class FullScreenMediaFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TouchImageView imageFullScreen;
    public final NavigateBackButton navigateBackButton;
    public final NavigateCloseButton navigateCloseButton;

    private FullScreenMediaFragmentBinding(ConstraintLayout root) {
        this.root = root;
        this.imageFullScreen = root.findViewById(R.id.image_full_screen);
        // These ids have no screen prefix, and findViewById returns the first view under the root
        // that carries the id.
        this.navigateBackButton = root.findViewById(R.id.navigate_back_button);
        this.navigateCloseButton = root.findViewById(R.id.navigate_close_button);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FullScreenMediaFragmentBinding inflate(LayoutInflater inflater) {
        return new FullScreenMediaFragmentBinding((ConstraintLayout) inflater.inflate(R.layout.full_screen_media_fragment, null, false));
    }
}
