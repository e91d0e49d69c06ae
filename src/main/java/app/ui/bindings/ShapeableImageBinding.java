/*
 * Pairs a root view with a ShapeableImageView, both set at construction; getRoot returns the root
 * view, not the image.
 */
package app.ui.bindings;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeableImageBinding implements ViewBinding {
    public final ShapeableImageView image;
    public final View root;

    public ShapeableImageBinding(
        final View rootView,
        final ShapeableImageView image
    ) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
