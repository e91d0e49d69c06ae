/*
 * Holds a ConstraintLayout root and the ImageView inside it, both set once at construction;
 * getRoot returns that root layout, not the image.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class GuidedImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;

    public GuidedImageBinding(
        final ConstraintLayout rootView,
        final ImageView image,
        final Guideline backgroundStartGuide,
        final ProgressBar loadingProgress,
        final Guideline backgroundEndGuide
    ) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
