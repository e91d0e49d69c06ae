package app.ui.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import binding.LayoutBinding;

/**
 * Pairs a root view with an AppCompatImageView; callers supply both views, since there is no
 * lookup helper.
 */
public final class IconBinding implements LayoutBinding {
    public final AppCompatImageView icon;
    public final View root;

    public IconBinding(
        final View rootView,
        final AppCompatImageView icon
    ) {
        this.root = rootView;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
