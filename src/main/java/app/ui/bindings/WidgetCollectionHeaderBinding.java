/*
 * Wraps a single WidgetCollectionHeaderView as the binding's root; the header view itself is what
 * getRoot returns, with no child views bound.
 */
package app.ui.bindings;

import android.view.View;

import com.allevan.lorroren.widgets.ui.header.WidgetCollectionHeaderView;

import androidx.viewbinding.ViewBinding;

public final class WidgetCollectionHeaderBinding implements ViewBinding {
    public final WidgetCollectionHeaderView root;

    public WidgetCollectionHeaderBinding(final WidgetCollectionHeaderView rootView) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
