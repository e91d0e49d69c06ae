/*
 * This routes a device-linking URL according to the host's currently visible fragment. If that
 * fragment is the registration web screen, the URL is loaded in place. Otherwise the registration
 * feature is presented with the URL encoded in its params. Nothing happens when there is no host
 * or no visible fragment.
 */
package app.registration.linking

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.registration2.RegistrationFeature
import app.ui.fragment.findVisibleFragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import com.allevan.pelvalia.registration.commands.DeviceLinkingCommand
import com.allevan.pelvalia.registration.initializer.RegistrationData
import kotlinx.coroutines.launch

public class DeviceLinkingExecutor(
    private val host: Fragment?,
    private val data: DeviceLinkingCommand.DeviceLinkingCommandData,
    private val command: DeviceLinkingCommand,
) {

    public suspend fun execute() {
        val host = this.host ?: return
        val loginFeature = host.findVisibleFragment()

        if (loginFeature != null) {
            if (loginFeature is RegistrationWebFragment) {
                // The load runs in the web fragment's view lifecycle scope, so it is cancelled
                // when that view is destroyed. execute() returns without waiting for it.
                loginFeature.viewLifecycleOwner.lifecycleScope.launch {
                    loadRedirect(loginFeature, data.url)
                }
            } else {
                // The URL reaches the registration feature only through the encoded
                // RegistrationData params, and the host is passed as sender.
                command.linker.navigate(
                    route = Route.Present(
                        feature = FeatureInfo(
                            key = RegistrationFeature.FEATURE_KEY,
                            params = RegistrationData(null, data.url).encode(),
                            null
                        )
                    ),
                    sender = host,
                )
            }
        }
    }
}
