/*
 * Item decoration that keeps the header of the topmost section drawn over a RecyclerView, and lets
 * the next header push it up as that header scrolls in. A predicate marks header adapter
 * positions. onDrawOver finds the nearest header at or before the top child, binds it into a
 * private view holder cached in currentHeader, and draws it at the top padding. The constructor
 * registers three helpers that share that cache: AdapterDataObserver and
 * HeaderLayoutChangeListener clear it, and HeaderTouchInterceptor reads its bottom to claim
 * touches on the header.
 */
package app.ui.bind;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import di.Pair;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * When true, an outgoing header fades as the next header pushes it. When false, it is clipped
     * instead.
     */
    public final boolean fadeHeader;
    /**
     * Given an adapter position, returns whether that item is a section header.
     */
    public final Function1<Integer, Boolean> isHeaderPredicate;
    // Cached header position and holder, cleared when the adapter data or layout changes.
    public Pair<Integer, ? extends RecyclerView.ViewHolder> currentHeader;

    // Draws the header of the topmost section over the list, pushed up by the next header.
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(state, "state");
        // The first attached child is taken as the top of the visible list.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }

        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // -1 is RecyclerView.NO_POSITION, for a child with no adapter position.
        if (topChildPosition == -1) {
            return;
        }

        RecyclerView.Adapter adapter = parent.getAdapter();
        View childWithHeaderAfter = null;
        View currentHeaderView;
        headerLookup:
        {
            if (adapter != null) {
                // Walk back from the top child to the closest header position.
                Iterator<Integer> positions = kotlin.ranges.RangesKt.downTo(topChildPosition, 0).iterator();
                Integer foundPosition = null;
                while (positions.hasNext()) {
                    Integer position = positions.next();
                    if (this.isHeaderPredicate.invoke(position).booleanValue()) {
                        foundPosition = position;
                        break;
                    }
                }

                int currentHeaderPosition = foundPosition != null ? foundPosition : -1;
                if (currentHeaderPosition != -1) {
                    int currentHeaderViewType = adapter.getItemViewType(currentHeaderPosition);
                    Pair<Integer, ? extends RecyclerView.ViewHolder> cached = this.currentHeader;
                    // The cached holder is reused only for the same position and view type.
                    // Otherwise a new one is created and bound.
                    if (cached != null && cached.first.intValue() == currentHeaderPosition) {
                        RecyclerView.ViewHolder cachedHolder = cached.second;
                        if (cachedHolder != null && cachedHolder.getItemViewType() == currentHeaderViewType) {
                            currentHeaderView = cachedHolder.itemView;
                            break headerLookup;
                        }
                    }

                    // This holder lives outside the list's recycling and is never attached. It is
                    // only measured, laid out and drawn by hand.
                    RecyclerView.ViewHolder currentHeaderHolder = adapter.createViewHolder(parent, currentHeaderViewType);
                    adapter.onBindViewHolder(currentHeaderHolder, currentHeaderPosition);
                    View itemView = currentHeaderHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "headerHolder.itemView");
                    // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED. The header's width
                    // is the list width less its horizontal padding, and its height is
                    // unrestricted.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), 1073741824);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), 0);
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), itemView.getLayoutParams().width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), itemView.getLayoutParams().height);
                    itemView.measure(childWidthSpec, childHeightSpec);
                    // The header is laid out at the origin, so getBottom equals its height.
                    // Drawing positions it with canvas translations.
                    itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
                    this.currentHeader = new Pair<>(currentHeaderPosition, currentHeaderHolder);
                    currentHeaderView = currentHeaderHolder.itemView;
                } else {
                    currentHeaderView = null;
                }
            } else {
                currentHeaderView = null;
            }
        }

        if (currentHeaderView == null) {
            return;
        }

        // This is the header's bottom edge in list coordinates. A 48 px header with 8 px top
        // padding gives 56.
        int headerOverlapPosition = currentHeaderView.getBottom() + parent.getPaddingTop();
        int childCount = parent.getChildCount();

        for (int index = 0; index < childCount; ++index) {
            View child = parent.getChildAt(index);
            Rect childBounds = new Rect();
            parent.getDecoratedBoundsWithMargins(child, childBounds);
            // The loop looks for the first child whose decorated bounds contain that line: top at
            // or above it, bottom below it.
            if (childBounds.bottom > headerOverlapPosition && childBounds.top <= headerOverlapPosition) {
                childWithHeaderAfter = child;
                break;
            }
        }

        if (childWithHeaderAfter == null) {
            return;
        }

        // Only when the child under the header's bottom edge is itself a header is the current one
        // pushed up.
        boolean nextIsHeader = this.isHeaderPredicate.invoke(parent.getChildAdapterPosition(childWithHeaderAfter)).booleanValue();
        int translateY = parent.getPaddingTop();
        if (nextIsHeader) {
            c.save();
            if (!this.fadeHeader) {
                // Clipping to the header's slot keeps the pushed header from being drawn above the
                // top padding.
                c.clipRect(0, translateY, c.getWidth(), currentHeaderView.getHeight() + translateY);
            } else {
                // The alpha is the incoming header's distance below the padding as a share of its
                // height. A top of 32 with padding 8 and height 48 gives 24/48 × 255, which
                // truncates to 127.
                c.saveLayerAlpha(new RectF(0.0F, 0.0F, (float) c.getWidth(), (float) c.getHeight()),
                        (int) ((float) (childWithHeaderAfter.getTop() - translateY) / childWithHeaderAfter.getHeight() * 255));
            }

            // This lines up the header's bottom with the incoming header's top. A top of 40 and a
            // height of 48 shifts the header up by 8.
            c.translate(0.0F, (float) (childWithHeaderAfter.getTop() - currentHeaderView.getHeight()));
            currentHeaderView.draw(c);
            if (this.fadeHeader) {
                // Closes the alpha layer. The restore below then undoes the save made above.
                c.restore();
            }

            c.restore();
            return;
        }

        c.save();
        // Otherwise the header is pinned just under the top padding.
        c.translate(0.0F, (float) translateY);
        currentHeaderView.draw(c);
        c.restore();
    }

    /** Headers that don't fade: the form the defaults mask 2 gives. */
    public StickyHeaderDecoration(RecyclerView parent, kotlin.jvm.functions.Function1<Object, Object> isHeaderPredicate) {
        this(parent, false, (Function1<Integer, Boolean>) position -> (Boolean) isHeaderPredicate.invoke(position), 2);
    }

    public StickyHeaderDecoration(RecyclerView parent, boolean fadeHeader, Function1 isHeaderPredicate, int defaultsMask) {
        // Mask bit 2 forces fading off.
        boolean fade = (defaultsMask & 2) != 0 ? false : fadeHeader;
        this.fadeHeader = fade;
        this.isHeaderPredicate = isHeaderPredicate;
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The data observer is registered only if an adapter is already set when this is
        // constructed. An adapter set later gets none.
        if (adapter != null) {
            AdapterDataObserver observer = new AdapterDataObserver(this);
            adapter.registerAdapterDataObserver(observer);
        }

        parent.addOnLayoutChangeListener(new HeaderLayoutChangeListener(this));
        HeaderTouchInterceptor touchInterceptor = new HeaderTouchInterceptor(this);
        parent.addOnItemTouchListener(touchInterceptor);
    }
}
