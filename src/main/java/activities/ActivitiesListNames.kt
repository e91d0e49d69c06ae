/*
 * Gives the activities list short extension names over its view model's filter host, the filtering
 * bar and the theme. Each extension only forwards to one existing member. The exception is
 * FilteringBarColors, which resolves two theme colours when it is built.
 */
package activities

import activities.list.WidgetCollectionViewModel
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.recipe.di.AppTheme
import app.recipe.di.ColorPalette
import app.util.ServiceLocator
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBar
import filterbar.FilteringBarData
import filtering.FilterHost
import kotlinx.coroutines.flow.StateFlow
import textstyle.TextStyles

/** The activities list's filter host, as the list names it. */
internal val WidgetCollectionViewModel.filtering: FilterHost get() = store

/** The chosen filters' selection, again at each change. */
internal fun FilterHost.observe(): StateFlow<FilteringPredicate.Selection> = states

/**
 * The host's filteringInfo, passed on as is, nullable.
 */
internal val FilterHost.filters: FilteringInfo? get() = filteringInfo

/** The filtering bar's data for [owner]'s screen [screenName]; null when the list has no filters. */
internal fun FilterHost.filtersFor(owner: Fragment, screenName: String): FilteringBarData? = createFilteringBar(owner, screenName)

/** Whether the bar is laid out already (it shows once it is). */
internal val FilteringBar.isCollapsed: Boolean get() = isVisible

/**
 * Applies only colors.background, as the bar's background colour.
 */
internal fun FilteringBar.setup(colors: FilteringBarColors, @Suppress("UNUSED_PARAMETER") style: TextStyles) =
    setBackgroundColor(colors.background)

/**
 * Hands the bar its data through setPresenter.
 */
internal fun FilteringBar.bind(data: FilteringBarData) = setPresenter(data)

/** The colours of a list's filtering bar (key path `filteringBar`): its background and its borders. */
internal class FilteringBarColors(keys: AppTheme.Keys) {
    // Each colour is looked up under its own key beneath the bar's keys, with the current
    // palette's primary colour of that kind passed as the fallback.
    val background: Int = ServiceLocator.resolveColor(keys.keys("background"), ColorPalette.current.background.primary)
    val border: Int = ServiceLocator.resolveColor(keys.keys("border"), ColorPalette.current.border.primary)
}

/**
 * A getter, so every read builds a new FilteringBarColors and resolves both colours again from the
 * theme's filteringBar child keys.
 */
internal val AppTheme.Keys.filteringBar: FilteringBarColors get() = FilteringBarColors(child("filteringBar"))
