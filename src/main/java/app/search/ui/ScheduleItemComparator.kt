/*
 * Handles a tap on a search result by resolving the navigator on every call and sending it to the
 * entry's route link from the fragment.
 */
package app.search.ui

import androidx.fragment.app.Fragment
import app.util.ServiceLocator
import com.allevan.lorroren.search.logic.SearchEntry
import navigation.Navigator

/** A tapped search result: follows its route link from [fragment]. */
class ScheduleItemComparator(private val fragment: Fragment) : (SearchEntry.ViewData) -> Unit {
    override fun invoke(item: SearchEntry.ViewData) {
        ServiceLocator.resolve<Navigator>().navigate(item.routeLink, fragment)
    }
}
