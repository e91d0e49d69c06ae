package navigation

import androidx.fragment.app.Fragment
import app.registration.linking.DeviceLinkingExecutor
import com.allevan.pelvalia.registration.commands.DeviceLinkingCommand
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext
import app.host.FragmentHost
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route

/** Opens routes, deep links and features from the screen that asks for them. */
interface Navigator {
    /**
     * Follows the route from [sender] (null: from the root): pushes or presents its feature, opens
     * its URL outside the app or executes its command. Without [animated], a push shows the
     * feature at once.
     */
    fun navigate(route: Route, sender: Fragment?, animated: Boolean = true)

    /** Follows the route a deep link resolves to, with [params] added to the link's query. */
    fun navigate(link: String, sender: Fragment?, params: Map<String, String>? = null)

    /**
     * Links this device to an existing registration with the device link [url]: the registration form
     * open on [host]'s screen loads it, else the registration is presented with it.
     */
    suspend fun openDeviceLinking(host: Fragment?, url: String) = DeviceLinkingExecutor(
        host, DeviceLinkingCommand.DeviceLinkingCommandData(url), DeviceLinkingCommand(this, CoroutineScope(coroutineContext)),
    ).execute()

    /**
     * Shows the feature in place of the pages of [host] (an onboarding that ends), in the host's container: going
     * back from it leaves the host, as it would the onboarding.
     */
    fun openFeature(host: FragmentHost, feature: FeatureInfo)

    /**
     * Shows a dialog over the root's activity; a tapped button calls its callback (a button with
     * no text is not shown). [state] is the caller's, handed on unused.
     */
    fun showDialog(
        title: String?,
        message: String,
        positiveAction: String?,
        negativeAction: String?,
        positiveCallback: (() -> Unit)?,
        negativeCallback: (() -> Unit)?,
        state: Any?,
        isCancellable: Boolean,
    )
}
