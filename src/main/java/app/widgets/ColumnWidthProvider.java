/*
 * Computes the pixel width of one image column so that a whole number of columns, each followed by
 * the layout's item spacing, fills the screen width minus the horizontal margin and 0.3 of an 80
 * dp column.
 */
package app.widgets;

import android.content.Context;
import android.content.res.Resources;

import app.ui.bind.ViewDimens;

import com.allevan.lorroren.widgets.ui.imagecollectionwidget.ImageCollectionWidgetLayout;
import com.allevan.starwarscelebration.R;

import kotlin.jvm.functions.Function0;

import internal.Lambda;

public final class ColumnWidthProvider extends Lambda implements Function0 {
    public final Context context;
    public final ImageCollectionWidgetLayout layout;

    public ColumnWidthProvider(Context context, ImageCollectionWidgetLayout imageCollectionWidgetLayout) {
        super(0);
        this.context = context;
        this.layout = imageCollectionWidgetLayout;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        int i = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dimension = this.context.getResources().getDimension(R.dimen.horizontal_margin);
        int b = ViewDimens.dpToPx(80);
        double d = (i - (b * 0.3d)) - dimension;
        // Example with 1080 px width, 240 px for 80 dp, 48 px margin and 24 px spacing: d = 1080 −
        // 72 − 48 = 960, columns = (int)(960 / 264) = 3, width = 960 / 3 − 24 = 296.
        return Integer.valueOf((int) ((d / ((int) (d / (ImageCollectionWidgetLayout.getItemSpacing(this.layout) + b)))) - ImageCollectionWidgetLayout.getItemSpacing(this.layout)));
    }
}
