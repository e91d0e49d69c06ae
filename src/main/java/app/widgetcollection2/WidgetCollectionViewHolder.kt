package app.widgetcollection2

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui.bind.Divider
import app.ui.bind.dpToPx
import app.ui.bindings.WidgetCollectionBinding
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WidgetCollectionViewHolder(val binding: WidgetCollectionBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Keeps the inner collection out of nested scrolling with the outer RecyclerView.
        binding.widgetCollection.setNestedScrollingEnabled(false)
    }

    private var bindJob: Job? = null

    fun bind(
        widgetItems: List<WidgetCollectionView.WidgetItem>,
        origin: Fragment,
        screenName: String,
        style: Divider.DividerStyle?,
    ) {
        // Holders are recycled, so the previous item's collection is cancelled first; otherwise
        // its late emissions could change emptyState for the new item.
        bindJob?.cancel()
        bindJob = origin.viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the fragment reaches STARTED and stops below it; the
            // job ends with the view lifecycle.
            origin.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                binding.widgetCollection.createCollection(
                    widgetItems = widgetItems,
                    origin = origin,
                    screenName = screenName,
                ).collect { hasWidgets ->
                    if (!hasWidgets && style != null) {
                        (binding.emptyState as ImageView).also { image ->
                            image.setImageDrawable(style.drawable)

                            image.updateLayoutParams<FrameLayout.LayoutParams> {
                                // Width and padding are set on both branches because a reused
                                // holder would otherwise keep the last item's values.
                                if (style.centerDivider) {
                                    width = ViewGroup.LayoutParams.MATCH_PARENT
                                    style.inset?.let {
                                        val padding = it.dpToPx()
                                        image.setPadding(padding, 0, padding, 0)
                                    }
                                } else {
                                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                                    image.setPadding(0, 0, 0, 0)
                                }
                            }

                            image.isVisible = true
                        }
                    } else {
                        // Also hidden when there are no widgets but no style is given.
                        binding.emptyState.isVisible = false
                    }
                }
            }
        }
    }

    companion object
}
