/*
 * Item decoration that reserves a gap under list items and paints a divider drawable into that
 * gap. getItemOffsets and onDraw both ask shouldDrawDivider, so an override that skips an item
 * removes both its gap and its line. The style is copied at construction, which gives the
 * decoration its own mutable drawable; onDraw resets that drawable's bounds for each child.
 */
package app.ui.bind;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holds the decoration's private copy, built in the constructor and never the caller's
     * instance.
     */
    public final DividerStyle style;

    // Reserves room below each decorated item for the divider.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        if (this.shouldDrawDivider(parent, view)) {
            outRect.set(0, 0, 0, this.style.drawable.getIntrinsicHeight());
        }
    }

    // Draws the divider at the bottom of each decorated child.
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(state, "state");
        int left;
        int right;
        // When the list clips to its padding, dividers span only the padded area and drawing
        // outside it is clipped. Otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        if (!this.style.fullWidth) {
            // Centre a divider that is only as wide as the drawable.
            int middle = left + (right - left) / 2;
            // For a span from 0 to 100 and a drawable 10 wide, the middle is 50 and the divider
            // runs from 45 to 55.
            int halfWidth = this.style.drawable.getIntrinsicWidth() / 2;
            left = middle - halfWidth;
            right = middle + halfWidth;
        } else {
            Integer inset = this.style.inset;
            if (inset != null) {
                // The inset is in dp, converted to pixels, and taken off both ends.
                int insetPx = ViewDimens.dpToPx(inset.intValue());
                left += insetPx;
                right -= insetPx;
            }
        }

        int start = 0;
        // This counts attached children, not adapter items. With 5 children and includeLast false,
        // lastIndex is 3, so children 0 to 3 get dividers. With one child and includeLast false,
        // lastIndex is -1 and nothing is drawn.
        int lastIndex = parent.getChildCount() - (this.style.includeLast ? 1 : 2);
        if (lastIndex < 0) {
            return;
        }

        while (true) {
            View child = parent.getChildAt(start);
            Intrinsics.checkNotNullExpressionValue(child, "child");
            if (this.shouldDrawDivider(parent, child)) {
                Rect childBottomRect = new Rect();
                parent.getDecoratedBoundsWithMargins(child, childBottomRect);
                float translationY = child.getTranslationY();
                // Rounding below needs a real number, so a NaN translation stops drawing with an
                // exception.
                if (Float.isNaN(translationY)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                // Adding the child's translation makes the divider follow an item that is being
                // animated.
                int bottom = childBottomRect.bottom + Math.round(translationY);
                // The divider fills the bottom strip, the drawable's intrinsic height, of the
                // decorated bounds, which is the space getItemOffsets reserved.
                int top = bottom - this.style.drawable.getIntrinsicHeight();
                this.style.drawable.setBounds(left, top, right, bottom);
                this.style.drawable.draw(canvas);
            }

            if (start == lastIndex) {
                return;
            }

            ++start;
        }
    }

    /**
     * By default every child in range gets a gap and a line. Subclasses override this to skip
     * items.
     */
    public boolean shouldDrawDivider(RecyclerView parent, View view) {
        return true;
    }

    public DividerItemDecoration(DividerStyle style) {
        // The decoration draws with its own mutable copy of the style's drawable.
        Drawable.ConstantState constantState = style.drawable.getConstantState();
        Drawable copy = null;
        if (constantState != null) {
            Drawable newDrawable = constantState.newDrawable();
            if (newDrawable != null) {
                Drawable mutated = newDrawable.mutate();
                if (mutated != null) {
                    copy = mutated;
                }
            }
        }

        // A drawable with no constant state, or one whose copy comes back null, is replaced by an
        // empty GradientDrawable.
        if (copy == null) {
            copy = new GradientDrawable();
        }

        boolean includeLast = style.includeLast;
        boolean fullWidth = style.fullWidth;
        Integer inset = style.inset;
        // A new style wraps the copy, so setBounds in onDraw never touches the caller's drawable.
        this.style = new DividerStyle(copy, includeLast, fullWidth, inset);
    }

    public static class DividerStyle extends uikit.CellSeparator.DividerStyle {
        public DividerStyle(Drawable drawable, boolean includeLast, boolean fullWidth, Integer inset) {
            super(drawable, includeLast, fullWidth, inset);
        }
    }
}
