/*
 * Divider style whose drawable is a solid colour strip. Mask bit 4 forces fullWidth to true.
 */
package app.ui.bind;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

public final class SolidDividerStyle extends DividerItemDecoration.DividerStyle {
    public SolidDividerStyle(int color, boolean includeLast, boolean fullWidth, Integer inset, int defaultsMask) {
        super(createDrawable(color), includeLast, (defaultsMask & 4) != 0 ? true : fullWidth, inset);
    }

    // A one dp high divider filled with the given colour.
    static GradientDrawable createDrawable(int color) {
        GradientDrawable defaultItemDecorDrawable = new GradientDrawable();
        // The intrinsic size is 1 px wide and 1 dp high in pixels. The height is the gap
        // DividerItemDecoration reserves.
        defaultItemDecorDrawable.setSize(1, ViewDimens.dpToPx(1));
        defaultItemDecorDrawable.setColor(ColorStateList.valueOf(color));
        return defaultItemDecorDrawable;
    }
}
