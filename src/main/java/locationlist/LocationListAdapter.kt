/*
 * Shows a mixed list of location cards and widget-collection rows in a RecyclerView.
 * getItemViewType maps each item to one of two view-type constants. onCreateViewHolder inflates
 * and styles a holder for that type, and onBindViewHolder fills in data for each item. Diffing is
 * delegated to a shared item callback cast to this list's item type. The fragment supplies the
 * lifecycle scope for image loading and is passed on to widget-collection holders.
 */
package locationlist

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventCardBinding
import app.styles.LocationStyles
import app.recipe.di.ColorPalette
import app.ui.bind.DividerItemDecoration
import app.ui.bind.ViewBinder
import app.ui.bindings.WidgetCollectionBinding
import activitydetail.ItemDiffCallback
import app.ui.interaction.setOnSafeClickListener
import app.util.currentColorScheme
import app.util.resolveColor
import app.util.setTextStyle
import app.widgetcollection2.WidgetCollectionViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.allevan.core.asset.recipe.Asset
import com.allevan.starwarscelebration.R
import maps3.MapsGroup
import textstyle.TextStyleName

/**
 * showImages is read only when a card holder is created. widgetCollectionCellSeparator goes to
 * every widget-collection row except the list's last row when includeLast is false.
 */
class LocationListAdapter(
    val showImages: Boolean,
    @JvmField val onItemClick: (ListItem.LocationItem) -> Unit,
    val fragment: Fragment,
    val screenName: String,
    val widgetCollectionCellSeparator: DividerItemDecoration.DividerStyle
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(@Suppress("UNCHECKED_CAST") (ItemDiffCallback(5) as DiffUtil.ItemCallback<ListItem>)) {

    inner class LocationItemViewHolder(val binding: EventCardBinding) : RecyclerView.ViewHolder(binding.frameLayout)

    companion object {
        private const val TYPE_ITEM = 1
        /**
         * onCreateViewHolder accepts only these two values and throws for any other view type.
         */
        private const val TYPE_WIDGET_COLLECTION = 999999
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so ListItem must be sealed with exactly these two
        // subtypes; adding a subtype breaks compilation here.
        return when (currentList[position]) {
            is ListItem.LocationItem -> TYPE_ITEM
            is ListItem.WidgetCollectionHolder -> TYPE_WIDGET_COLLECTION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        // The holder class comes from the item's view type, so the cast on the item matches the
        // holder. An item of another type would throw ClassCastException.
        if (holder is LocationItemViewHolder) {
            item as ListItem.LocationItem
            with (holder.binding) {
                (tertiaryView as ShapeableImageView).apply {
                    // fragment.viewLifecycleOwner is read at bind time, so binding needs the
                    // fragment's view to exist. Image loading is tied to that view's lifecycle.
                    ViewBinder.loadImage(
                        imageView = this,
                        imageAsset = item.photo,
                        lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope,
                        format = Asset.Format.FormatVariant.THUMBNAIL
                    )
                }
                (titleView as MaterialTextView).text = item.name
                (subtitleView as MaterialTextView).also {
                    ViewBinder.setTextOrHide(
                        view = it, text = item.subtitle
                    )
                }
                secondaryView.apply {
                    // A new handler is set on every bind, so a recycled view always clicks through
                    // to the item it currently shows.
                    setOnSafeClickListener(ItemClickHandler(this@LocationListAdapter, item))
                }
            }
        } else if (holder is WidgetCollectionViewHolder) {
            item as ListItem.WidgetCollectionHolder
            val widgets = item.widgets
            // The separator is dropped only at the last position. Example: with 4 items and
            // includeLast false, position 3 gets null and position 2 gets the separator.
            holder.bind(widgets, fragment, screenName, if ((currentList.lastIndex == position && !widgetCollectionCellSeparator.includeLast)) null else widgetCollectionCellSeparator)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            // Passing false for attachToRoot is required because RecyclerView attaches holder
            // views itself.
            val holder = LocationItemViewHolder(EventCardBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.location_item, parent, false)))
            with(holder.binding) {
                // Styling depends only on shared styles and the current color scheme, so it runs
                // once per holder rather than on every bind. Each colour falls back to a palette
                // default when its key does not resolve.
                val locationCardStyles = LocationStyles.locationList
                val style = locationCardStyles.cell
                val group = MapsGroup.LOCATION_LIST.textStyles
                (holder.binding.tertiaryView as ShapeableImageView).apply {
                    // With showImages false the image view is hidden, but onBindViewHolder still
                    // loads the photo into it.
                    visibility = if (showImages) View.VISIBLE else View.GONE
                    setStrokeColor(ColorStateList.valueOf(currentColorScheme().resolveColor(style.imageColors.colorKeys("stroke"), ColorPalette.defaults().outline.tertiary)))
                }
                titleView.apply {
                    this as MaterialTextView
                    setTextColor(currentColorScheme().resolveColor(style.textColorKeys("name"), ColorPalette.defaults().text.primary))
                    setTextStyle(group.textStyle("name", TextStyleName.headlineM))
                }
                subtitleView.apply {
                    this as MaterialTextView
                    setTextColor(currentColorScheme().resolveColor(style.textColorKeys("subtitle"), ColorPalette.defaults().text.tertiary))
                    setTextStyle(group.textStyle("subtitle", TextStyleName.bodyXS))
                }
                secondaryView.apply {
                    // The white base colour is replaced by the tint list, so the visible
                    // background comes from the style's colour states.
                    background = ColorDrawable(Color.WHITE).apply {
                        setTintList(style.background.toColorStateList())
                    }
                }
            }
            return holder
        }
        else if (viewType == TYPE_WIDGET_COLLECTION) {
            return WidgetCollectionViewHolder(WidgetCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            // Reached only for a view type that neither constant matches.
            throw IllegalStateException("${LocationListAdapter::class.simpleName} not set up properly")
        }
    }
}
