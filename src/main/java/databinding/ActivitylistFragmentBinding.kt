/*
 * Inflates R.layout.activitylist_fragment, whose root must be a
 * CoordinatorCollapsingToolbarLayout, and looks up the filtering bar, its two borders and the list
 * once, during construction. Every lookup searches from that root and throws NullPointerException
 * for a missing id, so a layout edit that drops one fails at inflation, not at first use.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBar
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout
import com.allevan.starwarscelebration.R

/** The views of R.layout.activitylist_fragment, by their ids. */
class ActivitylistFragmentBinding private constructor(val activitylistCoordinatortoolbar: CoordinatorCollapsingToolbarLayout) : ViewBinding {
    val activitylistFilteringBar: FilteringBar = find(R.id.activitylist_filtering_bar)
    val filteringBarBorderTop: View = find(R.id.filtering_bar_border_top)
    val filteringBarBorderBottom: View = find(R.id.filtering_bar_border_bottom)
    val activitylistRvList: RecyclerView = find(R.id.activitylist_rv_list)

    override fun getRoot(): View = activitylistCoordinatortoolbar

    private fun <V : View> find(id: Int): V = activitylistCoordinatortoolbar.findViewById<V>(id)!!

    companion object {
        /**
         * The defaults let Java call inflate(inflater) alone; the root cast fails if the layout's
         * top view changes type.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ActivitylistFragmentBinding(inflater.inflate(R.layout.activitylist_fragment, parent, attachToParent) as CoordinatorCollapsingToolbarLayout)
    }
}
