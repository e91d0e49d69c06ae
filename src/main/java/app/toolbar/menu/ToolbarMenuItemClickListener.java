/*
 * Handles a menu item click in one of two ways, chosen by kind. Kind 0 navigates back from the
 * fragment of a CollapsingToolbarController through BundleUtils. Any other kind runs a stored
 * click callback.
 */
package app.toolbar.menu;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.util.BundleUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    // 0: target is a CollapsingToolbarController (close button), otherwise a Function0 click callback
    public final int kind;
    /**
     * target is cast by kind only when a click arrives, so pairing a kind with the wrong target
     * type throws ClassCastException then.
     */
    public final Object target;

    public ToolbarMenuItemClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        switch (this.kind) {
            case 0:
                Fragment fragment = ((CollapsingToolbarController) this.target).fragment;
                Intrinsics.checkNotNullParameter(it, "it");
                BundleUtils.navigateBack(fragment);
                // Both branches return true, so the click always counts as handled.
                return true;
            default:
                Function0 onClick = (Function0) this.target;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(it, "it");
                onClick.invoke();
                return true;
        }
    }
}
