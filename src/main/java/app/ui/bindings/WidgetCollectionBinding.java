/*
 * Binds a widget collection cell: a root, an empty-state view and a list, with layoutKind choosing
 * how getRoot casts the root. inflate builds the layout unattached, optionally adds it to the
 * parent, then requires the empty-state image and the widget collection, failing with the id of
 * the first missing one. The list is held as Object and getWidgetCollection casts it back.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.allevan.starwarscelebration.R;

import views.ViewLookup;

import androidx.viewbinding.ViewBinding;

public final class WidgetCollectionBinding implements ViewBinding {
    public final int layoutKind;
    public final View root;
    public final View emptyState;
    public final Object list;

    public WidgetCollectionBinding(
        final View root,
        final View emptyState,
        final View list,
        int layoutKind
    ) {
        this.layoutKind = layoutKind;
        this.root = root;
        this.emptyState = emptyState;
        this.list = list;
    }

    /** The widget collection of a list's widget section (layout widget_collection_cell). */
    public WidgetCollectionView getWidgetCollection() {
        // Throws ClassCastException if the binding was built with a list that is not a
        // WidgetCollectionView.
        return (WidgetCollectionView) list;
    }

    @Override
    public View getRoot() {
        return switch (this.layoutKind) {
            // Kind 0 returns the root unchanged, kind 1 needs a ConstraintLayout and any other
            // kind a FrameLayout.
            case 0 -> (View) root;
            case 1 -> (ConstraintLayout) root;
            default -> (FrameLayout) root;
        };
    }

    public static WidgetCollectionBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final var root = inflater.inflate(R.layout.widget_collection_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the required view that could not be found
        int id = R.id.empty_state;
        final ImageView emptyState = (ImageView) ViewLookup.findChildViewById(root, R.id.empty_state);
        if (emptyState != null) {
            // Set before the list lookup so a failure there reports the widget collection id.
            id = R.id.widgetCollection;
            final WidgetCollectionView list = (WidgetCollectionView) ViewLookup.findChildViewById(root, R.id.widgetCollection);
            if (list != null) {
                // Kind 2 makes getRoot read the root as a FrameLayout, so the layout's root must
                // be one or this cast throws.
                return new WidgetCollectionBinding((FrameLayout) root, emptyState, list, 2);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
