/*
 * Layout listener that StickyHeaderDecoration adds to its list. Each layout callback drops the
 * cached header, so the next draw remeasures it against the list's current size.
 */
package app.ui.bind;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderLayoutChangeListener implements View.OnLayoutChangeListener {
    // A layout change invalidates the cached sticky header.
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
        this.owner.currentHeader = null;
    }

    public HeaderLayoutChangeListener(StickyHeaderDecoration owner) {
        this.owner = owner;
    }

    public final StickyHeaderDecoration owner;
}
