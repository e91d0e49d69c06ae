/*
 * Shows a list that mixes activity cards and widget-collection rows in one RecyclerView. Each
 * item's subtype picks a view type, and that type picks which holder gets inflated. Card holders
 * get their theme colors and text styles once, when they are created. Binding then fills in the
 * item's data, and a card click hands its item to the onItemClick callback. Widget collections are
 * handed off to WidgetCollectionViewHolder, along with the fragment, the screen name and the row's
 * separator style.
 */
package activities

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventCardBinding
import app.ui.bindings.WidgetCollectionBinding
import app.ui.interaction.setOnSafeClickListenerWithDefaults
import app.widgetcollection2.WidgetCollectionViewHolder
import com.allevan.core.asset.recipe.Asset
import design.applyTextStyle
import design.currentTheme
import design.resolveColor
import design.scopeOf
import itemtheme.ActivityItemTheme
import palette.ColorKeys
import textstyle.TextStyle
import typography.Fonts
import uikit.CellSeparator
import uikit.loadImage
import uikit.setTextOrHide

class ActivitiesAdapter(
    private val origin: Fragment,
    private val screenName: String,
    private val showImages: Boolean,
    private val widgetCollectionCellSeparator: CellSeparator.DividerStyle,
    private val onItemClick: (ActivityItem.CardItem) -> Unit
) : ListAdapter<ActivityItem, RecyclerView.ViewHolder>(DiffCallback<ActivityItem>()) {
    private val inflater: LayoutInflater =
        origin.layoutInflater

    companion object {
        private const val CARD_VIEW_TYPE = 1
        /**
         * The two view-type values only need to differ from each other, because onCreateViewHolder
         * tells the holder kinds apart by this number alone.
         */
        private const val COLLECTION_VIEW_TYPE = 999999
    }

    /**
     * This when has no else branch, so it must cover every ActivityItem subtype to compile. A new
     * subtype needs a branch here and a matching branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is ActivityItem.CardItem -> CARD_VIEW_TYPE
            is ActivityItem.WidgetCollectionItem -> COLLECTION_VIEW_TYPE
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts below rely on getItemViewType having built a holder that matches the item's
        // subtype, so a card item always reaches an ActivityViewHolder.
        when (holder) {
            is ActivityViewHolder -> holder.bind(item as ActivityItem.CardItem)
            is WidgetCollectionViewHolder -> {
                holder.bind(
                    (item as ActivityItem.WidgetCollectionItem).widgets,
                    origin,
                    screenName,
                    // The last cell only gets a separator when the style includes it
                    if (currentList.lastIndex == position && !widgetCollectionCellSeparator.includeLast) null
                    else widgetCollectionCellSeparator
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Colors and text styles are applied here, once per holder, and bind never resets
            // them, so a recycled card keeps the styling it was given at creation.
            CARD_VIEW_TYPE -> ActivityViewHolder(EventCardBinding.inflate(inflater, parent, false)).also { holder ->
                val colors = ActivityItemTheme.Colors.item
                val textStyles = Fonts.current.textStyles
                with(holder.binding) {
                    activityItemIv.strokeColor = ColorStateList.valueOf(
                        resolveColor(currentTheme(), colors.image.path("stroke"), ColorKeys.defaults().outline.secondary)
                    )
                    activityItemTvName.setTextColor(
                        resolveColor(currentTheme(), colors.path("name"), ColorKeys.defaults().text.primary)
                    )
                    activityItemTvName.applyTextStyle(textStyles.resolve("name", TextStyle.Preset.headlineM))
                    activityItemTvSubtitle.setTextColor(
                        resolveColor(currentTheme(), colors.path("subtitle"), ColorKeys.defaults().text.secondary)
                    )
                    activityItemTvSubtitle.applyTextStyle(textStyles.resolve("subtitle", TextStyle.Preset.bodyXS))
                    // The white drawable is only a base for the tint; the color actually shown
                    // comes from the theme's background tint list.
                    activityItemLl.background = ColorDrawable(Color.WHITE).apply {
                        setTintList(colors.background.tintList())
                    }
                }
            }
            COLLECTION_VIEW_TYPE -> WidgetCollectionViewHolder(
                WidgetCollectionBinding.inflate(inflater, parent, false)
            )
            else -> error("${ActivitiesAdapter::class.simpleName} not set up properly")
        }

    inner class ActivityViewHolder(
        val binding: EventCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are reused, so every call resets the visibility, image, texts and click listener
         * for the new item.
         */
        fun bind(activity: ActivityItem.CardItem) {
            with(binding) {
                activityItemIv.visibility = if (showImages) View.VISIBLE else View.GONE
                // The image is still requested when showImages hides the view, and the request is
                // tied to the fragment's view lifecycle.
                activityItemIv.loadImage(
                    activity.photo,
                    scopeOf(origin.viewLifecycleOwner),
                    format = Asset.Format.FormatVariant.THUMBNAIL
                )

                activityItemTvName.text = activity.name

                activityItemTvSubtitle.setTextOrHide(activity.subtitle)

                // The listener is replaced on every bind, so a click always reports the item
                // currently shown, not an earlier one.
                activityItemLl.setOnSafeClickListenerWithDefaults {
                    onItemClick(activity)
                }
            }
        }
    }
}
