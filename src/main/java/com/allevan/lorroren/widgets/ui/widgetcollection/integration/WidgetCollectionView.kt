package com.allevan.lorroren.widgets.ui.widgetcollection.integration

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allevan.core.conditions.ConditionSet
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.HeaderInfo
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.WidgetKey
import conditions.ConditionSetProvider
import decoration.WidgetCollectionDecoration
import dependencies.resolve
import dependencies.resolvingLazy
import app.conditions.ConditionSetEvaluator
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import app.widgetcollection2.BindCollectionCoroutine
import layoutdata.EncodedLayoutData
import resolution.WidgetResolver

/**
 * The two-argument constructor lets this list be inflated from XML layouts.
 */
class WidgetCollectionView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    private val widgetResolver: WidgetResolver by resolvingLazy()

    init {
        // The default LinearLayoutManager lays items out in one vertical column.
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(WidgetCollectionDecoration())
    }

    suspend fun createCollection(
        headerItem: HeaderItem? = null,
        widgets: List<ListItem>,
        fragmentManager: Fragment,
        widgetParentScreenInstanceKey: String,
        conditionSetEvaluator: ConditionSetEvaluator = resolve(),
    ) = coroutineScope {
        // header first, then the widgets whose conditions hold
        val items = listOfNotNull<ListItem>(headerItem) + widgets.filter { item ->
            item !is ConditionSetProvider || item.conditionSet?.let(conditionSetEvaluator::evaluate) ?: true
        }
        // Each call replaces the adapter, discarding any previously shown items.
        adapter = widgetResolver.createAdapter(items, fragmentManager, widgetParentScreenInstanceKey)
    }

    /**
     * The form the widget collection fragment calls: its widgets as the widget resolver resolved
     * them; the flow emits once the adapter is set.
     */
    fun createCollection(headerItem: HeaderItem?, widgetsMap: List<Any>, owner: Fragment, id: String): Flow<Unit> = flow {
        createCollection(headerItem, widgetsMap.filterIsInstance<ListItem>(), owner, id)
        emit(Unit)
    }

    /** The widgets of a screen's own collection, with no header, for the screen's [itemId]. */
    fun configure(widgetsConfig: List<Any>, parentFragment: Fragment, itemId: String): Flow<Unit> =
        createCollection(null, widgetsConfig, parentFragment, itemId)

    /** The same, under the parameter names the activity detail passes. */
    fun createCollection(widgets: List<Any>, activity: Fragment, analyticsScreenName: String?): Flow<Unit> =
        createCollection(null, widgets, activity, analyticsScreenName.orEmpty())

    /** The resolver of the widgets' layouts. */
    val resolverOf: WidgetResolver get() = widgetResolver

    /**
     * The widgets of a list's widget row whose conditions hold, laid out for [origin]'s screen
     * [screenName]; emits whether any is shown, again whenever a condition changes.
     */
    fun createCollection(widgetItems: List<WidgetItem>, origin: Fragment, screenName: String, header: HeaderItem? = null): Flow<Boolean> =
        channelFlow { BindCollectionCoroutine(this@WidgetCollectionView, origin, screenName, widgetItems, resolve(), header)(this) }

    /**
     * A screen's own widget section: the [widgets] whose conditions hold, followed as they change,
     * each tap handled from [lifecycleOwner] and tracked under [analyticsPrefix]; emits whether any
     * widget is shown (the view is hidden while none is).
     */
    fun createCollection(
        widgets: List<WidgetItem>,
        lifecycleOwner: Fragment,
        analyticsPrefix: String,
        conditionSetEvaluator: ConditionSetEvaluator,
    ): Flow<Boolean> = channelFlow {
        BindCollectionCoroutine(this@WidgetCollectionView, lifecycleOwner, analyticsPrefix, widgets, conditionSetEvaluator, null)(this)
    }

    companion object {
        const val ZERO_VALUE = 0
    }

    sealed interface ListItem
    data class HeaderItem(val info: HeaderInfo) : ListItem
    data class WidgetItem(
        val key: WidgetKey,
        val params: EncodedLayoutData<*>,
        override val conditionSet: ConditionSet?
    ) : ListItem, ConditionSetProvider {
        /**
         * Exposes the condition set through the provider interface so createCollection can filter
         * widget items.
         */
        val _conditionSet: ConditionSet?
            get() = conditionSet
    }
}
