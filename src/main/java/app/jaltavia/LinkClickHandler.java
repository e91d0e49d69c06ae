/*
 * Click action for a link button. It hands the bound item to the holder's selection listener, then
 * tracks the item's tap analytics through `BundleUtils` when it has any.
 */
package app.jaltavia;

import android.view.View;

import app.util.BundleUtils;
import app.util.ServiceLocator;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import qi.Lambda;

import widget.WidgetEventAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickHandler extends Lambda implements Function1<View, Unit> {
    public final JaltaViaAdapter.LinkItem $item;
    public final JaltaViaAdapter.LinkItemViewHolder this$1;

    public LinkClickHandler(JaltaViaAdapter.LinkItemViewHolder linkItemViewHolder, JaltaViaAdapter.LinkItem linkItem) {
        super(1);
        this.this$1 = linkItemViewHolder;
        this.$item = linkItem;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The listener runs before tracking, so if it throws, the event is not tracked.
        this.this$1.itemSelectedListener.invoke(this.$item);
        WidgetEventAnalytics widgetEventAnalytics = this.$item.onTapAnalytics;
        if (widgetEventAnalytics != null) {
            // Items without `onTapAnalytics` are selected without tracking anything.
            BundleUtils.trackEvent(ServiceLocator.getDateTimeSettings(), WidgetEventAnalytics.copy(widgetEventAnalytics, null, null, 3));
        }
        return Unit.INSTANCE;
    }
}
