/*
 * Called for each time slot with a view that is already inflated. Every part of the view is set
 * from the item on each call, so a reused view keeps none of the last item's state. Both click
 * listeners are replaced on every bind, and they fetch their services from ServiceLocator only
 * when tapped.
 */
package com.allevan.event.scheduleItem.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.analytics.track
import app.binding.ScheduleItemBinding
import app.binding.StageBinding
import app.deeplink.DeepLinkResolver
import app.util.ServiceLocator
import bind.loadImage
import com.allevan.event.scheduleItem.data.MyScheduleIcons
import kotlinx.coroutines.CoroutineScope
import myschedule.MyScheduleManager
import navigation.Navigator
import schedule2.AddMyScheduleAnalytics
import schedule2.RemoveMyScheduleAnalytics
import schedule2.ScheduleItemViewData

/**
 * Binds one time slot of a schedule item into its views (R.layout.schedule_item): day, time, the
 * stage (its map pin opens the stage's detail link) and, when the screen has My Schedule icons,
 * the button that adds the item to My Schedule or removes it (tracked as my_schedule/add or
 * my_schedule/remove). The screen's flow over the My Schedule ids binds the new state again.
 */
object ScheduleItemBinder {

    fun bind(
        view: View,
        item: ScheduleItemViewData,
        lifecycleOwner: LifecycleOwner,
        coroutineScope: CoroutineScope,
        analyticsName: String,
        myScheduleIcons: MyScheduleIcons?,
        stageDetailIcon: String?,
    ) {
        val binding = ScheduleItemBinding.bind(view)
        // This is set on every call, so a view that was hidden before is shown again.
        view.visibility = View.VISIBLE
        binding.dayView.text = item.dayOfEvent
        binding.timeView.text = item.timeOfEvent

        val stage = binding.stageBinding as StageBinding
        // The stage row hides when the item has no stage, and the pin hides on its own when there
        // is no link.
        stage.linearLayout.visibility = if (item.stage != null) View.VISIBLE else View.GONE
        (stage.textView as android.widget.TextView).text = item.stage
        val mapPin = stage.frameView as android.widget.ImageView
        mapPin.visibility = if (item.stageDetailLink != null) View.VISIBLE else View.GONE
        // With no icon, the pin keeps whatever image it already had.
        stageDetailIcon?.let { mapPin.loadImage(it) }
        mapPin.setOnClickListener {
            // The link is read at tap time. If the resolver finds no route, the tap does nothing,
            // and the navigator gets the owner only when that owner is a Fragment.
            item.stageDetailLink?.let { link ->
                ServiceLocator.get<DeepLinkResolver>().resolveRoute(link, emptyMap())
                    ?.let { ServiceLocator.get<Navigator>().navigate(it, lifecycleOwner as? Fragment) }
            }
        }

        val addRemove = binding.addRemoveIcon
        addRemove.visibility = if (myScheduleIcons != null) View.VISIBLE else View.GONE
        // The selected state, the description and the icon all follow the item's state at bind
        // time: the remove icon shows while the item is in My Schedule.
        addRemove.isSelected = item.isInMySchedule
        addRemove.contentDescription = if (item.isInMySchedule) "in my schedule" else "not in my schedule"
        myScheduleIcons?.let { addRemove.loadImage(if (item.isInMySchedule) it.removeIcon else it.addIcon) }
        addRemove.setOnClickListener {
            val mySchedule = ServiceLocator.get<MyScheduleManager>()
            // The choice reads the manager's current ids rather than item.isInMySchedule, so taps
            // made before the rebind still toggle correctly: two quick taps add the item and then
            // remove it.
            if (item.id in mySchedule.getIds()) {
                mySchedule.removeItem(item.id)
                // The event is tracked after the change, with the screen's analytics name and the
                // item's id and name.
                ServiceLocator.track(RemoveMyScheduleAnalytics(analyticsName, item.id, item.name))
            } else {
                mySchedule.addItem(item.id)
                ServiceLocator.track(AddMyScheduleAnalytics(analyticsName, item.id, item.name))
            }
        }
    }
}
