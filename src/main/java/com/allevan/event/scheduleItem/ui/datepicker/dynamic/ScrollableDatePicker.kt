/*
 * RecyclerView for the dynamic date picker that reverses its LinearLayoutManager in right-to-left
 * layouts and changes how scrollToPosition moves. A target strictly inside the visible range
 * causes no scroll at all, while one at or past an edge is moved one step outward and clamped to
 * the adapter's range.
 */
package com.allevan.event.scheduleItem.ui.datepicker.dynamic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollableDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    private val layoutManager = super.getLayoutManager() as LinearLayoutManager

    init {
        setReverseLayout()
    }

    @JvmField var reverseLayout: Boolean = false

    private fun setReverseLayout() {
        // Layout direction is read once, in init; a later direction change does not reverse the
        // layout here.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            layoutManager.reverseLayout = true
        }
    }

    override fun scrollToPosition(position: Int) {
        val isScrollLeft = position <= layoutManager.findFirstVisibleItemPosition()
        val isScrollRight = layoutManager.findLastVisibleItemPosition() <= position

        // When the target sits at or past a visible edge, scroll one item further so a neighbour stays visible
        if (isScrollLeft || isScrollRight) {
            val leftScrollPosition = with(position) {
                if (isScrollLeft) this - 1 else this + 1
            }
            // Upper bound for the clamp: the target itself when moving left, otherwise the last
            // adapter index, or the target when there is no adapter.
            val lastPosition = if (isScrollLeft) position else adapter?.let {
                it.itemCount - 1
            } ?: position

            // Example: rows 3 to 7 visible of ten items; target 7 gives 8 within 0..9, target 3
            // gives 2 within 0..3, target 0 gives -1, clamped to 0. A negative bound, such as -1
            // from an empty adapter, skips the scroll, since coerceIn would throw on it.
            if (lastPosition >= 0) {
                super.scrollToPosition(
                    leftScrollPosition.coerceIn(0, lastPosition)
                )
            }
        }
    }
}
