/*
 * Runs when a touch reaches an image item's view holder: it hands the item to the holder's
 * onItemSelected callback first, then reports the item's tap analytics if it has any.
 */
package app.widgets;

import android.view.MotionEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import widget.WidgetEventAnalytics;

import app.util.BundleUtils;
import app.util.ServiceLocator;

public final class ItemClickAction extends Lambda implements Function1 {
    public final ImageCollectionAdapter.ImageItemViewHolder owner;
    public final ImageCollectionAdapter.ImageItem item;

    public ItemClickAction(ImageCollectionAdapter.ImageItemViewHolder imageItemViewHolder, ImageCollectionAdapter.ImageItem imageItem) {
        super(1);
        this.owner = imageItemViewHolder;
        this.item = imageItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object argument) {
        // The MotionEvent is only checked for null; its contents do not change what happens.
        Intrinsics.checkNotNullParameter((MotionEvent) argument, "it");
        this.owner.onItemSelected.invoke(this.item);
        WidgetEventAnalytics widgetEventAnalytics = this.item.onTapAnalytics;
        if (widgetEventAnalytics != null) {
            // Mask 3 marks the first two copy arguments as defaulted, so the nulls passed for them
            // are not used as values.
            BundleUtils.trackEvent(ServiceLocator.get(), WidgetEventAnalytics.copy$default(widgetEventAnalytics, null, null, 3));
        }
        return Unit.INSTANCE;
    }
}
