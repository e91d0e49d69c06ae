/*
 * RecyclerView asks getItemOffsets once per child. Only WidgetLayout children get a top offset,
 * and outRect is left untouched for any other view.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allevan.lorroren.widgets.ui.WidgetLayout

/** Spaces the widgets of a collection: each widget keeps its vertical margin above it, less its margin offset. */
class WidgetCollectionDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val widget = view as? WidgetLayout<*> ?: return
        // Clamped at zero: a verticalMargin of 8 with a marginOffset of 12 gives a top of 0, not
        // -4.
        outRect.top = (widget.verticalMargin - widget.marginOffset).coerceAtLeast(0)
    }
}
