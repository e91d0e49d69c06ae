/*
 * Adds a two-argument navigate that always passes true as the third argument; Of builds a
 * Navigator by delegating every navigation.Navigator call to the instance given.
 */
package fd

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.route.Route

/** A name of navigation.Navigator whose callers navigate a route without the animation flag (it animates). */
interface Navigator : navigation.Navigator {
    fun navigate(route: Route, sender: Fragment?) = navigate(route, sender, true)

    /** Hands every call on to [navigator], the bound one. */
    class Of(navigator: navigation.Navigator) : Navigator, navigation.Navigator by navigator
}
