/*
 * Lists an activity's time slots through ListAdapter, which diffs each submitted list with Diff:
 * rows match by id and rebind when any field differs. Each bind hands the row view to
 * ScheduleItemBinder with the adapter's fixed scope, lifecycle owner, analytics name and icons. It
 * then sets or clears the row's click listener.
 */
package activitydetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allevan.event.scheduleItem.data.MyScheduleIcons
import com.allevan.event.scheduleItem.ui.ScheduleItemBinder
import com.allevan.starwarscelebration.R
import kotlinx.coroutines.CoroutineScope
import schedule2.ScheduleItemViewData

/**
 * The time slots of an activity, one R.layout.schedule_item row each (bound by ScheduleItemBinder);
 * a tap on a row calls [onScheduleItemTap] when the screen has one.
 */
internal class ScheduleAdapter(
    private val context: Context,
    private val scope: CoroutineScope,
    private val lifecycleOwner: LifecycleOwner,
    private val analyticsName: String,
    private val myScheduleIcons: MyScheduleIcons?,
    private val stageDetailIcon: String?,
    private val onScheduleItemTap: ((ScheduleItemViewData) -> Unit)?,
) : ListAdapter<ScheduleItemViewData, ScheduleAdapter.Row>(Diff) {

    class Row(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Inflates with the adapter's own context, and with attachToRoot false because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(context).inflate(R.layout.schedule_item, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = getItem(position)
        ScheduleItemBinder.bind(holder.itemView, item, lifecycleOwner, scope, analyticsName, myScheduleIcons, stageDetailIcon)
        /**
         * The listener is null when there is no tap callback, which also clears one left from an
         * earlier bind of this recycled row. The lambda captures this item, not the position.
         */
        holder.itemView.setOnClickListener(onScheduleItemTap?.let { tap -> View.OnClickListener { tap(item) } })
    }

    private object Diff : DiffUtil.ItemCallback<ScheduleItemViewData>() {
        override fun areItemsTheSame(oldItem: ScheduleItemViewData, newItem: ScheduleItemViewData) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ScheduleItemViewData, newItem: ScheduleItemViewData) = oldItem == newItem
    }
}
