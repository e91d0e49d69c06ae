/*
 * Binds a widget collection view to items whose display each follows its own boolean flow, and
 * reports whether anything is shown through a producer scope. invoke installs a fresh adapter and
 * wraps each item's flow so that false becomes null. It combines these flows and, on each combined
 * emission, rebuilds the adapter list with the header first, refreshes it, hides the view when
 * empty and sends the non-empty flag.
 */
package app.widgetcollection2

import android.view.View
import androidx.fragment.app.m0_2
import androidx.fragment.app.Fragment
import app.conditions.ConditionSetEvaluator
import app.widgetcollection.WidgetAdapter
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class BindCollectionCoroutine(
    private val view: WidgetCollectionView,
    private val owner: Fragment,
    private val sourceId: String,
    private val items: List<WidgetCollectionView.WidgetItem>,
    private val config: ConditionSetEvaluator,
    private val header: WidgetCollectionView.HeaderItem?,
) {
    suspend operator fun invoke(scope: ProducerScope<Boolean>) {
        val adapter = WidgetAdapter(view.resolverOf, owner, sourceId)
        view.adapter = adapter
        val flows = items.map {
            AuthorizedFlow(m0_2.b(it, config), it)
        }
        // Only the authorized items are shown; unauthorized ones arrive as null.
        combine(flows) { it.toList().filterNotNull() }.collectLatest { list ->
            adapter.items.apply {
                clear()
                // The header is added even when no item passes, but the view is then hidden. For
                // example, with three items of which two emit true, the adapter holds the header
                // plus two items and true is sent.
                if (header != null) add(header)
                addAll(list)
                adapter.notifyDataSetChanged()
                view.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                scope.send(list.isNotEmpty())
            }
        }
    }

    private class AuthorizedFlow(
        private val flow: Flow<Boolean>,
        private val provider: WidgetCollectionView.WidgetItem,
    ) : Flow<WidgetCollectionView.WidgetItem?> {
        override suspend fun collect(collector: FlowCollector<WidgetCollectionView.WidgetItem?>) {
            flow.collect {
                // A true value emits the item and a false value emits null.
                collector.emit(if (it) provider else null)
            }
        }
    }
}
