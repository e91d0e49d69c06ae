/*
 * Binds one of several layouts that share header, body, footer, icon, title and subtitle views,
 * with layoutKind telling which root type the container is. Views are stored as Object, so callers
 * cast them to what the chosen layout holds. getRoot uses layoutKind to decide how to cast the
 * container.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MultiLayoutBinding implements ViewBinding {
    public final int layoutKind;
    public final Object container;
    public final Object headerView;
    public final Object bodyView;
    public final AppCompatImageView icon;
    public final Object titleView;
    public final Object subtitleView;
    public final Object footerView;

    public MultiLayoutBinding(
        final ViewGroup root,
        final View headerView,
        final View bodyView,
        final AppCompatImageView icon,
        final AppCompatTextView titleView,
        final AppCompatTextView subtitleView,
        final View footerView,
        int layoutKind
    ) {
        this.layoutKind = layoutKind;
        this.container = root;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @Override
    public View getRoot() {
        return switch (this.layoutKind) {
            // Kind 0 reads the container as a CardView and every other kind as a ConstraintLayout;
            // a container of another type throws ClassCastException, e.g. kind 0 with a
            // ConstraintLayout.
            case 0 -> (CardView) container;
            case 1 -> getConstraintLayout();
            default -> getConstraintLayout();
        };
    }

    public ConstraintLayout getConstraintLayout() {
        // Every kind casts to ConstraintLayout, so calling this for kind 0 with a CardView
        // container throws.
        return switch (this.layoutKind) {
            case 1 -> (ConstraintLayout) container;
            default -> (ConstraintLayout) container;
        };
    }
}
