/*
 * Handles a tap on an image item by having the image collection widget, used as its
 * RedirectingWidgetLayout supertype, redirect to the item's onTapRouteLink within the stored
 * fragment.
 */
package app.widgets;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.widgets.ui.imagecollectionwidget.ImageCollectionWidgetLayout;
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCollectionBinder extends Lambda implements Function1 {
    public final ImageCollectionWidgetLayout widget;
    public final Fragment fragmentManager;

    public ImageCollectionBinder(ImageCollectionWidgetLayout imageCollectionWidgetLayout, Fragment fragmentManager) {
        super(1);
        this.widget = imageCollectionWidgetLayout;
        this.fragmentManager = fragmentManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object argument) {
        // The argument must be an ImageItem: another type fails the cast, and null fails the
        // parameter check, so both throw before any redirect happens.
        ImageCollectionAdapter.ImageItem item = (ImageCollectionAdapter.ImageItem) argument;
        Intrinsics.checkNotNullParameter(item, "it");
        RedirectingWidgetLayout redirectingWidgetLayout = this.widget;
        String str = item.onTapRouteLink;
        Fragment manager = this.fragmentManager;
        int i = ImageCollectionWidgetLayout.DEFAULT_VALUE;
        redirectingWidgetLayout.redirect(str, manager);
        return Unit.INSTANCE;
    }
}
