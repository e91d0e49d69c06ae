/*
 * Holds a fullscreen media screen's views: a ConstraintLayout root, a TouchImageView for the media
 * and back and close navigation buttons. The constructor only stores the views it is given,
 * finding them is the caller's job, and getRoot returns the layout root.
 */
package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allevan.lorroren.fullscreenmedia.ui.TouchImageView;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;

import androidx.viewbinding.ViewBinding;

public final class FullscreenMediaBinding implements ViewBinding {
    public final NavigateBackButton backButton;
    public final NavigateCloseButton closeButton;
    public final ConstraintLayout root;
    public final TouchImageView touchImage;

    public FullscreenMediaBinding(
        final ConstraintLayout rootView,
        final TouchImageView touchImage,
        final NavigateBackButton backButton,
        final NavigateCloseButton closeButton
    ) {
        this.root = rootView;
        this.touchImage = touchImage;
        this.backButton = backButton;
        this.closeButton = closeButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
