package app.ui.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a root view with an AppCompatImageView; callers supply both views, since there is no
 * lookup helper.
 */
public final class IconBinding implements ViewBinding {
    public final AppCompatImageView icon;
    /** The image under the name the full width image widget reads it by. */
    public final AppCompatImageView fullWidthImageView;
    public final View root;

    public IconBinding(
        final View rootView,
        final AppCompatImageView icon
    ) {
        this.root = rootView;
        this.icon = icon;
        this.fullWidthImageView = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
