/*
 * Selection callback for the links adapter. It forwards the tapped item's `onTap` value and the
 * captured fragment to the widget layout's `redirect`.
 */
package app.jaltavia;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.widgets.ui.linkscollectionwidget.JaltaViaWidgetLayout;
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import qi.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectLinkHandler extends Lambda implements Function1<JaltaViaAdapter.LinkItem, Unit> {
    /**
     * Captured once at construction and passed to every `redirect` call made through this handler.
     */
    public final Fragment $fragment;
    public final JaltaViaWidgetLayout this$0;

    public RedirectLinkHandler(JaltaViaWidgetLayout jaltaViaWidgetLayout, Fragment fragment) {
        super(1);
        this.this$0 = jaltaViaWidgetLayout;
        this.$fragment = fragment;
    }

    @Override
    public final Unit invoke(JaltaViaAdapter.LinkItem linkItem) {
        Intrinsics.checkNotNullParameter(linkItem, "it");
        // JaltaViaWidgetLayout is a RedirectingWidgetLayout. redirect receives the raw
        // onTap string, which LinkItem guarantees is non-null.
        RedirectingWidgetLayout redirectingWidgetLayout = this.this$0;
        String str = linkItem.onTap;
        Fragment fragment = this.$fragment;
        int stable = JaltaViaWidgetLayout.stable;
        // Runs on every selection, including repeated taps on the same item. This handler adds no
        // filtering of its own.
        redirectingWidgetLayout.redirect(str, fragment);
        return Unit.INSTANCE;
    }
}
