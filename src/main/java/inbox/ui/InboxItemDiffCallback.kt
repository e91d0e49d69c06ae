/*
 * Tells DiffUtil how inbox rows match between an old list and a new one: identity is the
 * notification id or the header label, and content is the fields a notification shows. A
 * notification never matches a header, so a row whose kind changes is removed and inserted again.
 */
package inbox.ui

import androidx.recyclerview.widget.DiffUtil
import inbox.ui.InboxAdapter.HeaderItem
import inbox.ui.InboxAdapter.InboxItem
import inbox.ui.InboxAdapter.NotificationItem

/**
 * The inbox's case of activitydetail.ItemDiffCallback (its kind 3), which R8 merged with the other
 * lists' callbacks: notifications are the same item by id and the same content by title, text and
 * time; headers are the same by their day.
 */
class InboxItemDiffCallback : DiffUtil.ItemCallback<InboxItem>() {
    override fun areItemsTheSame(oldItem: InboxItem, newItem: InboxItem): Boolean = when {
        oldItem is NotificationItem && newItem is NotificationItem -> oldItem.id == newItem.id
        oldItem is HeaderItem && newItem is HeaderItem -> oldItem.label == newItem.label
        else -> false
    }

    /**
     * DiffUtil compares contents only for pairs it already found to be the same item, so two
     * headers reaching here share a label and need no further test.
     */
    override fun areContentsTheSame(oldItem: InboxItem, newItem: InboxItem): Boolean = when {
        oldItem is NotificationItem && newItem is NotificationItem ->
            oldItem.title == newItem.title && oldItem.text == newItem.text && oldItem.time == newItem.time
        else -> oldItem is HeaderItem && newItem is HeaderItem
    }
}
