/*
 * Routes a toolbar button's click by the kind it was made with; only kind 2 acts, navigating back
 * from the fragment of the controller held as target.
 */
package app.search.ui;

import android.view.View;

import app.toolbar.menu.CollapsingToolbarController;
import app.util.BundleUtils;

/**
 * A toolbar button's click, by the kind of its target: 2 is the close button of a collapsing
 * toolbar controller's floating buttons, which leaves the fragment as the toolbar's close item does.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToolbarClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 2) {
            // For kind 2 the target must be a CollapsingToolbarController, or the cast throws
            // ClassCastException on click.
            BundleUtils.navigateBack(((CollapsingToolbarController) this.target).fragment);
        }
    }
}
