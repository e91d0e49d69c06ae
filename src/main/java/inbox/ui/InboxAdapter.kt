/*
 * Shows an inbox as a RecyclerView list that mixes date header rows with notification rows, styled
 * from the app palette and fonts. Callers submit HeaderItem and NotificationItem values.
 * getItemViewType maps each value to a view type, and onCreateViewHolder inflates and styles the
 * matching binding once. onBindViewHolder then fills in text, times and click handling for each
 * position. Every time is shifted into the zone given to the constructor before it is compared
 * with the current time and formatted.
 */
package inbox.ui

import android.graphics.drawable.ColorDrawable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dates.isSameDay
import app.fonts.AppFonts
import interaction.setOnSafeClickListenerWithDefaults
import styling.applyTextStyle
import styling.dateTimeSettings
import styling.resolveColor
import app.recipe.di.AppTheme
import theme.ColorPalette
import textstyle.TextStyle.TextStyles
import views.setTextOrHide
import inbox.ui.InboxAdapter.InboxItem
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The diff callback goes to ListAdapter, which compares the old and new lists when a new list is
 * submitted. Rows are read back through currentList by position.
 */
class InboxAdapter(private val inboxTimezone: ZoneId) : ListAdapter<InboxItem, RecyclerView.ViewHolder>(
    InboxItemDiffCallback()
) {
    /**
     * This is a getter, not a stored value, so each read returns what AppTheme.palette holds at
     * that moment. Holder styling in init reads it once per holder, while the arrow tint reads it
     * on every bind.
     */
    private val colors get() = AppTheme.palette

    /** A row of the inbox, under the name the shared diff callback (activitydetail.ItemDiffCallback) casts to. */
    sealed interface Item

    sealed interface InboxItem : Item

    /**
     * label is an instant rather than text; the header wording is worked out from it at bind time.
     */
    data class HeaderItem(@JvmField val label: ZonedDateTime) : InboxItem
    /**
     * time is a date-time string parsed with ZonedDateTime.parse on every bind, so a string that
     * fails to parse throws there. A null onItemClicked hides the arrow and leaves the row with no
     * click handler.
     */
    data class NotificationItem(
        @JvmField val id: String,
        @JvmField val time: String,
        @JvmField val title: String,
        @JvmField val text: String?,
        val onItemClicked: ((id: String) -> Unit)?
    ) : InboxItem

    companion object {
        /**
         * These values link getItemViewType to onCreateViewHolder, since RecyclerView passes the
         * number from the first into the second.
         */
        private const val TYPE_NOTIFICATION = 0
        private const val TYPE_HEADER = 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is HeaderItem -> TYPE_HEADER
            is NotificationItem -> TYPE_NOTIFICATION
            else -> throw IllegalArgumentException("Item ${currentList[position]} is not handled by the adapter.")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_NOTIFICATION -> NotificationViewHolder(
                InboxNotificationBinding.inflate(
                    inflater, parent,
                    false
                )
            )

            TYPE_HEADER -> HeaderViewHolder(InboxHeaderBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotificationViewHolder -> {
                // The cast holds because a NotificationViewHolder is created only for positions
                // typed TYPE_NOTIFICATION.
                val item = currentList[position] as NotificationItem
                val binding = holder.binding
                binding.tertiaryView.text = item.title
                binding.titleView.setTextOrHide(item.text)

                val context = holder.itemView.context

                // Converting into inboxTimezone gives time and now the same zone, so the same-day
                // checks below use that zone's calendar.
                val time = ZonedDateTime.parse(item.time).withZoneSameInstant(inboxTimezone)
                val now = ZonedDateTime.now(inboxTimezone)
                val millis = time.toInstant().toEpochMilli()
                // The relative string is "<relative part>, <time>"; only one of the two parts is shown
                binding.subtitleView.text = when {
                    // Both branches test for a time before now plus N hours, so any earlier time
                    // on the same day lands here. For example, with now at 14:00, times of 09:00
                    // and 14:50 show only the relative part, such as hours or minutes ago. A time
                    // of 16:30 takes the next branch, and 19:00 or any time on another day falls
                    // to the localized short time.
                    now.isSameDay(time) && time.isBefore(now.plusHours(1)) ->
                        DateUtils.getRelativeDateTimeString(
                            context,
                            millis,
                            DateUtils.MINUTE_IN_MILLIS,
                            DateUtils.DAY_IN_MILLIS,
                            DateUtils.FORMAT_SHOW_TIME,
                        ).split(", ").first()
                    // Hour resolution is asked for here, but only the trailing time part after the
                    // comma is kept.
                    now.isSameDay(time) && time.isBefore(now.plusHours(4)) ->
                        DateUtils.getRelativeDateTimeString(
                            context,
                            millis,
                            DateUtils.HOUR_IN_MILLIS,
                            DateUtils.DAY_IN_MILLIS,
                            DateUtils.FORMAT_SHOW_TIME,
                        ).split(", ").last()
                    else -> time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
                }

                with(binding.secondaryView) {
                    val onItemClicked = item.onItemClicked
                    // Holders are reused, so both branches set the visibility and the click
                    // listener. Without the else branch, a row with no callback would keep the
                    // arrow and handler of the item it last showed.
                    if (onItemClicked != null) {
                        visibility = View.VISIBLE
                        setColorFilter(
                            resolveColor(
                            dateTimeSettings,
                            colors.item.colorsFor("arrow"),
                            ColorPalette.defaults().arrow.value,
                        ))

                        // The listener captures this item's id and is replaced on every bind.
                        binding.frameLayout.setOnSafeClickListenerWithDefaults {
                            onItemClicked(item.id)
                        }
                    } else {
                        visibility = View.GONE
                        binding.frameLayout.setOnClickListener(null)
                    }
                }
            }

            is HeaderViewHolder -> {
                val item = currentList[position] as HeaderItem
                val binding = holder.binding
                val text = binding.text
                with(binding.container) {
                    // The stored instant is moved into inboxTimezone so that today and yesterday
                    // are judged by that zone's calendar.
                    val time = item.label.withZoneSameInstant(inboxTimezone)

                    val now = ZonedDateTime.now(inboxTimezone)
                    // For today or the previous calendar day, the row shows DateUtils' relative
                    // day wording, keeping the part before the first comma. Every other date shows
                    // a medium localized date.
                    val displayText = if (now.isSameDay(time)
                        || time.toLocalDate().isEqual(now.minusDays(1).toLocalDate())
                    ) {
                        DateUtils.getRelativeDateTimeString(
                            context,
                            time.toInstant().toEpochMilli(),
                            DateUtils.DAY_IN_MILLIS,
                            DateUtils.WEEK_IN_MILLIS,
                            DateUtils.FORMAT_SHOW_WEEKDAY,
                        ).split(", ").first()
                    } else time.format(
                        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                    )

                    text.text = displayText
                }
            }

            else -> throw IllegalArgumentException("Unknown view holder $holder")
        }
    }

    /**
     * This holder is inner so that its init can read the adapter's colors. Styling happens once at
     * creation, and binding changes only text, the arrow and the listener.
     */
    private inner class NotificationViewHolder(val binding: InboxNotificationBinding) : RecyclerView.ViewHolder(binding.frameLayout) {
        init {
            with(binding) {
                // A white drawable tinted with the palette's item background list.
                frameLayout.background = ColorDrawable(android.graphics.Color.WHITE)
                    .apply {
                        setTintList(colors.item.background())
                    }

                // Each text view gets a color resolved from the palette entry for its role, with a
                // default palette value passed as the fallback, and a font style looked up by the
                // same role name.
                tertiaryView.setTextColor(
                    resolveColor(
                    dateTimeSettings,
                    colors.item.colorsFor("title"),
                    ColorPalette.defaults().text.value
                ))
                tertiaryView.applyTextStyle(AppFonts.styles.body.style("title", TextStyles.headlineM))

                titleView.setTextColor(
                    resolveColor(
                    dateTimeSettings,
                    colors.item.colorsFor("text"),
                    ColorPalette.defaults().text.muted
                ))
                titleView.applyTextStyle(AppFonts.styles.body.style("text", TextStyles.bodyS))

                subtitleView.setTextColor(
                    resolveColor(
                    dateTimeSettings,
                    colors.item.colorsFor("date"),
                    ColorPalette.defaults().text.muted
                ))
                subtitleView.applyTextStyle(AppFonts.styles.body.style("date", TextStyles.bodyXS))
            }
        }
    }

    /**
     * Styled once at creation like the notification holder; each bind changes only the header
     * text.
     */
    private inner class HeaderViewHolder(val binding: InboxHeaderBinding) : RecyclerView.ViewHolder(binding.container) {
        init {
            binding.icon.setBackgroundColor(
                resolveColor(
                dateTimeSettings,
                colors.header.colorsFor("separator"),
                ColorPalette.defaults().separator.value
            ))
            binding.text.setTextColor(
                resolveColor(
                dateTimeSettings,
                colors.header.colorsFor("text"),
                ColorPalette.defaults().text.value
            ))
            // The text view gets its own background color, separate from the separator color given
            // to the icon view above.
            binding.text.setBackgroundColor(
                resolveColor(
                dateTimeSettings,
                colors.header.colorsFor("background"),
                ColorPalette.defaults().background.base
            ))
            binding.text.applyTextStyle(AppFonts.styles.header.style("text", TextStyles.headlineL))
        }
    }
}
