/*
 * Any pair that is not two CardItems compares as different in both checks, so DiffUtil treats such
 * rows as new on every update. Cards rebind only when data equality fails.
 */
package activities

import androidx.recyclerview.widget.DiffUtil

/**
 * The activities list's rows, as WidgetDiffCallback compares them: a card stays the same row while
 * its id does and keeps its contents while all its fields do; a widget collection row is new each time.
 */
class DiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem is ActivityItem.CardItem && newItem is ActivityItem.CardItem && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem is ActivityItem.CardItem && newItem is ActivityItem.CardItem && oldItem == newItem
}
