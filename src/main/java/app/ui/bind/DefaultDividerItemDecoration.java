/*
 * Divider decoration that builds the base class's four edge offsets and orientation value from one
 * horizontal and one vertical spacing.
 */
package app.ui.bind;

public final class DefaultDividerItemDecoration extends BaseDividerItemDecoration {
    /**
     * With an orientation other than 1, spacing (8, 4) gives left 0, top 4, right 8, bottom 4 and
     * orientation value 1. With orientation 1, the same values give left 4, top 0, right 4, bottom
     * 8 and value 2.
     */
    public DefaultDividerItemDecoration(int leftAndRight, int topAndBottom, int firstItemOffset, int lastItemOffset, int recyclerOrientation, a1.c_2 marker) {
        super(recyclerOrientation != 1 ? 0 : topAndBottom, recyclerOrientation != 1 ? topAndBottom : 0, recyclerOrientation != 1 ? leftAndRight : topAndBottom, recyclerOrientation != 1 ? topAndBottom : leftAndRight, firstItemOffset, lastItemOffset, recyclerOrientation != 1 ? 1 : 2);
    }

    /**
     * Mask bits 1, 2, 4 and 8 zero the four values in order. Orientation is always 0 here.
     */
    public DefaultDividerItemDecoration(int leftAndRight, int topAndBottom, int firstItemOffset, int lastItemOffset, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 0 : leftAndRight, (defaultsMask & 2) != 0 ? 0 : topAndBottom, (defaultsMask & 4) != 0 ? 0 : firstItemOffset, (defaultsMask & 8) != 0 ? 0 : lastItemOffset, 0, null);
    }
}
