/*
 * Holds a ConstraintLayout screen root, its inner content layout, a button and a RecyclerView
 * list, all passed in by the caller; no inflation or lookup happens here, and getRoot returns the
 * outer root rather than content.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CollectionBinding implements ViewBinding {
    public final Button button;
    public final ConstraintLayout content;
    public final RecyclerView list;
    public final ConstraintLayout root;

    public CollectionBinding(
        final ConstraintLayout rootView,
        final Button button,
        final ConstraintLayout content,
        final RecyclerView list
    ) {
        this.root = rootView;
        this.button = button;
        this.content = content;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
