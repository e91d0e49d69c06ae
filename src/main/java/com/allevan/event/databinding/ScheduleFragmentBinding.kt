/*
 * Binds the schedule layout. inflate makes the layout, optionally inside a parent, and the field
 * initializers look up each child view by id once.
 */
package com.allevan.event.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerView
import com.allevan.event.scheduleItem.ui.schedule.EmptyScheduleView
import com.allevan.event.scheduleItem.ui.timeline.TimelineView
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBar
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout
import com.allevan.starwarscelebration.R

/** The views of R.layout.schedule_fragment, by their ids. */
class ScheduleFragmentBinding private constructor(val scheduleCoordinatortoolbar: CoordinatorCollapsingToolbarLayout) : ViewBinding {
    /**
     * These initializers run after the constructor property is set, so find can already search the
     * root.
     */
    val barBackground: View = find(R.id.barBackground)
    val barSeparatorBottom: View = find(R.id.barSeparatorBottom)
    val scheduleListFilteringBar: FilteringBar = find(R.id.scheduleListFilteringBar)
    val scheduleListDatePicker: DatePickerView = find(R.id.scheduleListDatePicker)
    val scheduleListRecycler: RecyclerView = find(R.id.scheduleListRecycler)
    val scheduleListTimeline: TimelineView = find(R.id.scheduleListTimeline)
    val scheduleListEmpty: EmptyScheduleView = find(R.id.scheduleListEmpty)

    override fun getRoot(): View = scheduleCoordinatortoolbar

    /**
     * The !! throws NullPointerException while the binding is built if the layout lacks one of the
     * ids, so a missing view shows up at once.
     */
    private fun <V : View> find(id: Int): V = scheduleCoordinatortoolbar.findViewById<V>(id)!!

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            ScheduleFragmentBinding(inflater.inflate(R.layout.schedule_fragment, parent, attachToParent) as CoordinatorCollapsingToolbarLayout)
    }
}
