/*
 * Base decoration that gives each list item fixed left, top, right and bottom offsets, then
 * replaces one edge for the first and the last adapter position. Which edge is replaced depends on
 * the orientation value and, under case 0, on the layout direction. Subclasses pass all seven
 * values through the constructor; DefaultDividerItemDecoration derives them from two spacing
 * values.
 */
package app.ui.bind;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final int leftOffset;
    public final int topOffset;
    public final int rightOffset;
    public final int bottomOffset;
    public final int firstItemOffset;
    public final int lastItemOffset;
    /**
     * Mapped through q.f_2.e when offsets are computed: result 0 adjusts the horizontal edges, 1
     * the vertical ones, and any other result leaves the plain offsets.
     */
    public final int orientation;

    // Applies the item offsets, with special offsets for the first and last item.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        // In RTL the first and last offsets swap sides under case 0.
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        outRect.left = this.leftOffset;
        outRect.top = this.topOffset;
        outRect.right = this.rightOffset;
        outRect.bottom = this.bottomOffset;
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, no item counts as last.
        boolean isLast = adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
        if (isLast) {
            switch (q.f_2.e(this.orientation)) {
                case 0:
                    if (isRtl) {
                        outRect.left = this.lastItemOffset;
                    } else {
                        outRect.right = this.lastItemOffset;
                    }
                    break;
                case 1:
                    outRect.bottom = this.lastItemOffset;
            }
        }

        // The first-item offset is applied after the last-item one. In a one-item list under case
        // 1, position 0 is both, so top gets firstItemOffset and bottom gets lastItemOffset. Under
        // case 0 in LTR, left gets the first offset and right the last.
        if (parent.getChildAdapterPosition(view) == 0) {
            switch (q.f_2.e(this.orientation)) {
                case 0:
                    if (isRtl) {
                        outRect.right = this.firstItemOffset;
                    } else {
                        outRect.left = this.firstItemOffset;
                    }
                    break;
                case 1:
                    outRect.top = this.firstItemOffset;
            }
        }

    }

    public BaseDividerItemDecoration(int leftOffset, int topOffset, int rightOffset, int bottomOffset, int firstItemOffset, int lastItemOffset, int recyclerOrientation) {
        t.d_2.a(recyclerOrientation, "recyclerOrientation");
        this.leftOffset = leftOffset;
        this.topOffset = topOffset;
        this.rightOffset = rightOffset;
        this.bottomOffset = bottomOffset;
        this.firstItemOffset = firstItemOffset;
        this.lastItemOffset = lastItemOffset;
        this.orientation = recyclerOrientation;
    }
}
