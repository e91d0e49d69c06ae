/*
 * Shows image items in a RecyclerView as cards of one fixed width, tapping a card hands its item
 * to the caller. Items arrive through ListAdapter's submitted list and are diffed with
 * ImageItemDiffCallback. Each new holder applies label colour, label text style and image shadow
 * once in its init block. On bind, the private ImageItem.bind extension sets the label, loads the
 * thumbnail and installs a GestureTouchListener. That listener pairs LayoutTouchHandler, which
 * toggles the card's pressed state, with ItemClickAction, which calls onItemSelected and then
 * sends any tap analytics.
 */
package app.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardContainerBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.allevan.core.asset.recipe.Asset
import com.allevan.starwarscelebration.R
import app.fonts.AppFonts
import localization.Localizer
import textstyle.TextStyle
import app.recipe.di.AppTheme
import app.recipe.di.ColorPalette
import app.ui.bind.GestureTouchListener
import app.ui.bind.ViewBinder
import ui.setShadowColor
import util.applyTextStyle
import util.defaultContainer
import util.resolve
import util.resolveColor
import widget.WidgetEventAnalytics

class ImageCollectionAdapter(
    private val itemWidth: Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onItemSelected: (ImageItem) -> Unit,
) : ListAdapter<ImageCollectionAdapter.ImageItem, ImageCollectionAdapter.ImageItemViewHolder>(
    ImageItemDiffCallback()
) {
    /**
     * Inflated with attachToRoot false so RecyclerView attaches the view itself, then forced to
     * itemWidth, overriding the layout's own width.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_collection_item_layout, parent, false)
        val binding = CardContainerBinding.bind(itemView)
        binding.root.updateLayoutParams { width = itemWidth }
        return ImageItemViewHolder(binding, onItemSelected)
    }

    override fun onBindViewHolder(holder: ImageItemViewHolder, position: Int) {
        val item = getItem(position)
        item.bind(holder, lifecycleScope)
    }

    data class ImageItem(
        val image: String,
        val label: String?,
        val accessibilityName: String?,
        @JvmField val onTapRouteLink: String,
        val onTapAnalytics: WidgetEventAnalytics?
    )

    /**
     * Both checks use full data-class equality, so an item whose any field changes is treated as a
     * removal plus an insertion rather than an in-place update.
     */
    class ImageItemDiffCallback : DiffUtil.ItemCallback<ImageItem>() {
        override fun areItemsTheSame(oldItem: ImageItem, newItem: ImageItem): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: ImageItem, newItem: ImageItem): Boolean = oldItem == newItem
    }

    class ImageItemViewHolder(
        val binding: CardContainerBinding,
        val onItemSelected: (ImageItem) -> Unit,
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per holder, so these colours and styles are not resolved again when a recycled
         * holder is rebound.
         */
        init {
            val colorPalette = AppTheme.base.colorPalette
            binding.imageCollectionItemLabel.apply {
                setTextColor(resolveColor(defaultContainer(), colorPalette.colorKeys("label"), ColorPalette.defaults().text.primary))
                applyTextStyle(
                    AppFonts.current.textStyles.styleFor("label", TextStyle.Name.bodyXS)
                )
            }

            binding.imageCollectionItemImage
                .setShadowColor(resolveColor(
                    defaultContainer(),
                    colorPalette.colorKeys("shadow"),
                    ColorPalette.defaults().shadow.primary
                ))
        }

        /**
         * Delegated through resolve and typed as Localizer, and passed to ViewBinder when the
         * label is bound.
         */
        val textStyle by resolve<Localizer>()
    }

    /**
     * Mirrors touch phases onto the card's pressed state: up and cancel both clear it, so the
     * pressed look ends however the gesture ends.
     */
    class LayoutTouchHandler(
        private val constraintLayout: ConstraintLayout
    ) {
        fun down() {
            constraintLayout.isPressed = true
        }

        fun cancel() {
            constraintLayout.isPressed = false
        }

        fun up() {
            constraintLayout.isPressed = false
        }
    }

    /**
     * A class implementing () -> Unit, capturing the holder and item at bind time so it can be
     * passed as onClick.
     */
    class ItemClickAction(
        private val holder: ImageItemViewHolder,
        private val item: ImageItem
    ) : () -> Unit {
        override fun invoke() {
            holder.onItemSelected(item)
            // Tracked after the tap is followed, as the compiled form of this action does.
            item.onTapAnalytics?.let { app.util.BundleUtils.trackEvent(app.util.ServiceLocator, it) }
        }
    }

    /**
     * Each bind replaces the root's touch listener, so a recycled holder's tap reports the item
     * bound last, not an earlier one.
     */
    private fun ImageItem.bind(holder: ImageItemViewHolder, lifecycleScope: LifecycleCoroutineScope) {
        holder.binding.imageCollectionItemLabel.apply {
            // The label is nullable and is passed as is, together with the holder's Localizer.
            ViewBinder.setLocalizedTextOrHide(this, holder.textStyle, label)
        }
        holder.binding.imageCollectionItemImage.apply {
            // The adapter's lifecycleScope is handed to the loader along with the thumbnail
            // variant.
            ViewBinder.loadImage(
                this,
                image,
                lifecycleScope,
                variant = Asset.Format.Variant.THUMBNAIL,
            )
        }
        holder.binding.root.let {
            it.setOnTouchListener(
                GestureTouchListener(
                    context = it.context,
                    touchHandler = LayoutTouchHandler(it),
                    onClick = ItemClickAction(holder, this),
                )
            )
            // A null accessibilityName clears any description left from a previous bind of this
            // holder.
            it.contentDescription = accessibilityName
        }
    }
}
