/*
 * A ListAdapter whose DiffUtil callback compares rows, so submitList rebinds only the rows that
 * changed. Each row gets one of three view types from its data class. Headers are padded TextViews
 * built in code, sessions inflate the list item layout, and any other row becomes an empty View
 * that binding leaves alone. Session rows send their taps through click handler objects that are
 * given the adapter and the row.
 */
package schedule4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.schedule2.ScheduleListViewData
import app.timezone.ZoneProvider
import app.util.ServiceLocator
import bind.loadImage
import com.allevan.event.scheduleItem.data.MyScheduleIcons
import com.allevan.starwarscelebration.R
import kotlinx.coroutines.CoroutineScope
import java.time.format.DateTimeFormatter

/**
 * The schedule's list: a header for each start time, a row for each session (its name, time and
 * stage, and its My Schedule button while My Schedule is on), and the widget sections between them.
 * A tap on a row goes to [onItemClick], a tap on its button to [onAddRemove].
 */
class ScheduleListAdapter(
    @JvmField val onItemClick: (ScheduleListViewData.ScheduleItem) -> Unit,
    @JvmField val onAddRemove: (ScheduleListViewData.ScheduleItem) -> Unit,
    private val scope: CoroutineScope,
    private val myScheduleIcons: MyScheduleIcons?,
    private val isMyScheduleEnabled: Boolean,
    private val fragment: Fragment,
    private val analyticsName: String,
) : ListAdapter<ScheduleListViewData, RecyclerView.ViewHolder>(Diff) {

    /**
     * A bare holder, so child views are looked up again on every bind rather than cached.
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Anything that is neither a header nor a session maps to WIDGETS.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ScheduleListViewData.HeaderItem -> HEADER
        is ScheduleListViewData.ScheduleItem -> SESSION
        else -> WIDGETS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = Holder(
        when (viewType) {
            SESSION -> LayoutInflater.from(parent.context).inflate(R.layout.schedule_list_item, parent, false)
            HEADER -> TextView(parent.context).apply {
                // 16dp converted to pixels and truncated, e.g. 40 px at density 2.5; the bottom
                // padding is a quarter of that, 10 px.
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding / 4)
            }
            else -> View(parent.context)
        }
    )

    /**
     * Every shown property is set on every bind, covering both sides of each condition, because a
     * recycled view keeps whatever an earlier row set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is ScheduleListViewData.HeaderItem -> (view as TextView).text = item.startTime
            is ScheduleListViewData.ScheduleItem -> {
                // The !! operators turn a layout that lacks one of these ids into a
                // NullPointerException at bind time.
                view.findViewById<TextView>(R.id.scheduleListItemName)!!.text = item.name
                view.findViewById<TextView>(R.id.scheduleListItemTime)!!.text = timeOf(item)
                view.findViewById<TextView>(R.id.scheduleListItemStage)!!.apply {
                    text = item.stageLabel
                    // A null stage label makes the stage line GONE, so it takes up no space.
                    visibility = if (item.stageLabel != null) View.VISIBLE else View.GONE
                }
                // A new listener replaces the old one on every bind, so a recycled view never acts
                // for the row it showed before.
                view.setOnClickListener { ScheduleItemClickHandler(this, item).invoke(it) }
                view.findViewById<ImageView>(R.id.scheduleListItemAddRemove)!!.apply {
                    // The button shows only when My Schedule is on and icons exist; both are fixed
                    // for the adapter's lifetime, so every row agrees.
                    visibility = if (isMyScheduleEnabled && myScheduleIcons != null) View.VISIBLE else View.GONE
                    isSelected = item.isInMySchedule
                    contentDescription = if (item.isInMySchedule) "in my schedule" else "not in my schedule"
                    // With no icons nothing is loaded, and the line above has already hidden the
                    // view.
                    myScheduleIcons?.let { loadImage(if (item.isInMySchedule) it.removeIcon else it.addIcon) }
                    setOnClickListener { AddRemoveItemClickHandler(this@ScheduleListAdapter, item).invoke(it) }
                }
            }
            else -> Unit
        }
    }

    /**
     * With no start the result is null, a start alone gives "HH:mm", and an end adds " - HH:mm".
     * All times are in the event zone, which is read again on every bind.
     */
    private fun timeOf(item: ScheduleListViewData.ScheduleItem): String? {
        val zone = ServiceLocator.get<ZoneProvider>().zoneId
        val start = item.timeSlot.startDate?.withZoneSameInstant(zone)?.format(TIME) ?: return null
        return item.timeSlot.endDate?.let { "$start - ${it.withZoneSameInstant(zone).format(TIME)}" } ?: start
    }

    private object Diff : DiffUtil.ItemCallback<ScheduleListViewData>() {
        /**
         * Sessions match by id, so an edited session counts as the same row and is updated;
         * headers and widget rows match only when they are equal in full.
         */
        override fun areItemsTheSame(oldItem: ScheduleListViewData, newItem: ScheduleListViewData) =
            if (oldItem is ScheduleListViewData.ScheduleItem && newItem is ScheduleListViewData.ScheduleItem) oldItem.id == newItem.id
            else oldItem == newItem

        /**
         * Relies on the row classes' equals, so rows that are not equal are rebound.
         */
        override fun areContentsTheSame(oldItem: ScheduleListViewData, newItem: ScheduleListViewData) = oldItem == newItem
    }

    private companion object {
        /**
         * View type ids: any distinct values work, as long as getItemViewType and
         * onCreateViewHolder use the same ones.
         */
        const val HEADER = 0
        const val SESSION = 1
        const val WIDGETS = 2
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
