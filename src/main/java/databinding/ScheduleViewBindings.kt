/*
 * Three view bindings for the schedule, each looking up its views once during construction and
 * throwing NullPointerException on a missing id. They differ in what the root is: the one-day date
 * inflates its own view, the empty schedule inflates into the given parent and uses that parent as
 * its root, and the timeline wraps a view that already exists.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.allevan.starwarscelebration.R

/** The views of R.layout.date_one_day. */
class DateOneDayBinding private constructor(private val root: View) : ViewBinding {
    val singleDateTv: TextView = root.findViewById<TextView>(R.id.singleDateTv)!!

    override fun getRoot() = root

    companion object {
        /**
         * Inflates detached, then adds the view to parent itself only when attachToParent is true;
         * either way the root is the new date view.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            DateOneDayBinding(inflater.inflate(R.layout.date_one_day, parent, false).also { if (attachToParent) parent.addView(it) })
    }
}

/** The views of R.layout.view_empty_schedule, merged into its parent. */
class ViewEmptyScheduleBinding private constructor(private val root: ViewGroup) : ViewBinding {
    val tvEmptyScheduleTitle: TextView = root.findViewById<TextView>(R.id.tvEmptyScheduleTitle)!!
    val tvEmptyScheduleSubtitle: TextView = root.findViewById<TextView>(R.id.tvEmptyScheduleSubtitle)!!

    override fun getRoot(): View = root

    companion object {
        /**
         * The layout is always inflated into parent, whatever attachToParent says, and the
         * binding's root is parent, so both title lookups search the parent's whole tree.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, @Suppress("UNUSED_PARAMETER") attachToParent: Boolean) =
            ViewEmptyScheduleBinding(parent.also { inflater.inflate(R.layout.view_empty_schedule, it) })
    }
}

/** The views of R.layout.timeline_view, merged into the timeline. */
class TimelineViewBinding private constructor(private val root: ViewGroup) : ViewBinding {
    val hScroll: android.widget.HorizontalScrollView = root.findViewById(R.id.hScroll)!!
    val vScroll: com.allevan.event.scheduleItem.ui.timeline.VScrollView = root.findViewById(R.id.vScroll)!!
    val vScrollContainer: androidx.constraintlayout.widget.ConstraintLayout = root.findViewById(R.id.vScrollContainer)!!
    val hourTimeline: androidx.constraintlayout.widget.ConstraintLayout = root.findViewById(R.id.hourTimeline)!!
    val timelineHourlineSeparator: View = root.findViewById(R.id.timelineHourlineSeparator)!!
    val scrollContainer: androidx.constraintlayout.widget.ConstraintLayout = root.findViewById(R.id.scrollContainer)!!
    val backgroundPanelPast: View = root.findViewById(R.id.backgroundPanelPast)!!
    val backgroundPanelFuture: View = root.findViewById(R.id.backgroundPanelFuture)!!
    val verticalLinearContainer: android.widget.LinearLayout = root.findViewById(R.id.verticalLinearContainer)!!
    val minimumHeightGuideline: androidx.constraintlayout.widget.Guideline = root.findViewById(R.id.minimumHeightGuideline)!!

    override fun getRoot(): View = root

    companion object {
        /**
         * bind inflates nothing; root must be a ViewGroup that already holds every timeline id, or
         * the cast or a lookup throws.
         */
        @JvmStatic
        fun bind(root: View) = TimelineViewBinding(root as ViewGroup)
    }
}
