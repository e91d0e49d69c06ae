/*
 * Feeds a RecyclerView from items, which is public and mutable. A widget's view type comes from
 * its key's place in keys, which getItemViewType adds the key to on first sight.
 * onCreateViewHolder turns that type back into the key whose provider builds the layout.
 */
package app.widgetcollection

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.WidgetKey
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.allevan.lorroren.widgets.ui.header.WidgetCollectionHeaderView
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import layoutdata.EncodedLayoutData
import resolver.WidgetResolver

/**
 * Shows the items of a widget collection in order: the header, then each widget in the layout its
 * provider creates, bound to the widget's parameters. Widgets of one type share a view type.
 */
class WidgetAdapter(
    private val resolver: WidgetResolver,
    private val owner: Fragment,
    private val screenName: String,
) : RecyclerView.Adapter<WidgetAdapter.Holder>() {

    val items: MutableList<WidgetCollectionView.ListItem> = mutableListOf()

    private val keys = mutableListOf<WidgetKey>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    /**
     * The header is type 0, and a widget key gets its index plus 1, appended first if it is new.
     * For example, with keys empty, key A gives 1, key B gives 2, and A again gives 1.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is WidgetCollectionView.HeaderItem -> HEADER
        is WidgetCollectionView.WidgetItem -> keys.indexOf(item.key).takeIf { it >= 0 }?.plus(1)
            ?: keys.run { add(item.key); size }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        if (viewType == HEADER) return Holder(WidgetCollectionHeaderView(parent.context))
        // keys only grows, so a type always maps back to the same key; RecyclerView asks
        // getItemViewType before it creates a holder of that type.
        val key = keys[viewType - 1]
        // A key with no registered provider throws IllegalStateException here.
        val provider = checkNotNull(resolver.providerOf(key)) { "No widget is registered for $key" }
        return Holder(provider.createLayout(parent.context))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = items[position]) {
            is WidgetCollectionView.HeaderItem -> (holder.itemView as WidgetCollectionHeaderView).bind(item.info)
            is WidgetCollectionView.WidgetItem ->
                (holder.itemView as WidgetLayout<EncodedLayoutData<*>>).bind(item.params, screenName, owner)
        }
    }

    private companion object {
        const val HEADER = 0
    }
}
