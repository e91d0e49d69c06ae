/*
 * Shows search entries in a RecyclerView list and diffs each new list by route link, so a kept
 * entry is rebound in place rather than replaced. Holders are inflated and coloured once, then
 * rebound per position. Only title-and-subtitle entries carry a subtitle and an image; other kinds
 * show their normalized title alone.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recipe.di.AppTheme
import app.recipe.di.ColorPalette
import app.ui.image.loadImage
import app.util.ServiceLocator
import com.allevan.lorroren.search.logic.SearchEntry
import com.allevan.starwarscelebration.R
import kotlinx.coroutines.CoroutineScope

/** The search's results: a row per entry (title, subtitle, image when shown); a tap hands the entry to [onTap]. */
class SearchAdapter(
    private val displayImages: Boolean,
    private val onTap: (SearchEntry.ViewData) -> Unit,
    private val scope: CoroutineScope,
) : ListAdapter<SearchEntry.ViewData, SearchAdapter.ResultViewHolder>(ResultDiff) {

    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * checkNotNull makes inflation fail at once, with IllegalStateException, if the row layout
         * lacks one of these views.
         */
        val image: ImageView = checkNotNull(view.findViewById<ImageView>(R.id.search_item_image))
        val title: TextView = checkNotNull(view.findViewById<TextView>(R.id.search_item_title))
        val subtitle: TextView = checkNotNull(view.findViewById<TextView>(R.id.search_item_subtitle))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_item, parent, false)).apply {
            // The colours don't depend on the entry, so they are set once per holder here, not on
            // every bind.
            title.setTextColor(ServiceLocator.resolveColor(AppTheme.colors.keys("title"), ColorPalette.current.text.primary))
            subtitle.setTextColor(ServiceLocator.resolveColor(AppTheme.colors.keys("subtitle"), ColorPalette.current.text.secondary))
        }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = getItem(position)
        val row = item as? SearchEntry.ViewData.TitleSubtitle
        holder.title.text = row?.title ?: item.normalizedTitle
        holder.subtitle.text = row?.subtitle
        holder.subtitle.isVisible = row?.subtitle != null
        val image = row?.image
        // Holders are reused, so visibility is reset on every bind. A holder that showed an image
        // must hide it when rebound to an entry without one, or when images are off.
        holder.image.isVisible = displayImages && image != null
        if (displayImages && image != null) holder.image.loadImage(image, scope)
        // Set again on every bind so that a tap reports the entry now at this position, not the
        // one the holder was first bound to.
        holder.itemView.setOnClickListener { onTap(item) }
    }

    private object ResultDiff : DiffUtil.ItemCallback<SearchEntry.ViewData>() {
        /**
         * The same route link means the same row, so a list whose entries only changed their text
         * keeps those rows and rebinds them instead of removing and adding them.
         */
        override fun areItemsTheSame(oldItem: SearchEntry.ViewData, newItem: SearchEntry.ViewData) = oldItem.routeLink == newItem.routeLink

        override fun areContentsTheSame(oldItem: SearchEntry.ViewData, newItem: SearchEntry.ViewData) = oldItem == newItem
    }
}
