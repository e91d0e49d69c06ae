/*
 * Carries out routes on the given scope: each navigate call launches a coroutine, picks push,
 * present, external URL or command by route type, and logs instead of throwing when a step fails.
 * Push, present and dialogs need the host or root fragment read from rootFragment at call time,
 * and return without a word when it is missing or of another type. Links are first turned into
 * routes by the deep link resolver, and features are always built through the feature repository.
 */
package app.navigation

import app.util.BundleUtils
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.commands.CommandExecutor
import app.container.BindingFactory
import app.deeplink.DeepLinkResolver
import app.features.FeatureLayoutHost
import app.features.registry.FeatureRepository
import app.host.FragmentHost
import app.localstorage.LocalStorageUrlSubstitutor
import app.ui.fragment.BottomSheetContainerFragment
import app.util.ServiceLocator
import app.util.logError
import app.util.logWarn
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import localization.Localizer

/**
 * The Navigator: features come from the feature repository and are laid out by the feature layout
 * host nearest to the sender (the root host, from [rootFragment], when there is none); external
 * URLs are localized and filled from local storage before they are opened. Everything runs on
 * [scope] (the main thread).
 */
class NavigatorImpl(
    private val featureRepository: FeatureRepository,
    private val deepLinkResolver: DeepLinkResolver,
    private val commandExecutor: CommandExecutor,
    private val context: Context,
    private val rootFragment: StateFlow<*>,
    private val localizer: Localizer,
    private val storage: BindingFactory<LocalStorageUrlSubstitutor>,
    private val scope: CoroutineScope,
) : Navigator, navigator.Navigator {

    override fun navigate(route: Route, sender: Fragment?, animated: Boolean) {
        // Launching returns at once; the route is handled later on scope, so a caller never sees
        // whether it succeeded.
        scope.launch {
            try {
                // For Execute, a null sender falls back to the root fragment; if that value is not
                // a Fragment, the command gets null.
                when (route) {
                    is Route.Push -> push(route, sender, animated)
                    // A presented feature shows a close control (flag 16), a pushed one a back control (flag 1).
                    is Route.Present -> present(featureRepository.createFragment(route.feature).also { BundleUtils.setNavigationButtonsFlags(it, 16) })
                    is Route.External -> openUrl(route.url)
                    is Route.Execute -> commandExecutor.execute(route.command, (sender ?: rootFragment.value) as? Fragment)
                }
            } catch (e: Exception) {
                // Any Exception from creating or showing a fragment, or running a command, ends
                // here, logged with the route, so it never reaches scope.
                ServiceLocator.logger.logError("Couldn't navigate to $route", throwable = e)
            }
        }
    }

    override fun navigate(link: String, sender: Fragment?, params: Map<String, String>?) {
        // An unresolved link is only logged as a warning; a resolved one goes through navigate
        // with animated left at its default.
        val route = deepLinkResolver.resolveRoute(link, params)
        if (route == null) {
            ServiceLocator.logger.logWarn("No route for the link $link")
        } else {
            navigate(route, sender)
        }
    }

    override fun openFeature(host: FragmentHost, feature: FeatureInfo) {
        // Unlike navigate, the page goes straight to the given host, with no route handling and no
        // navigation button flags.
        scope.launch { host.showPage(featureRepository.createFragment(feature)) }
    }

    override fun showDialog(
        title: String?,
        message: String,
        positiveAction: String?,
        negativeAction: String?,
        positiveCallback: (() -> Unit)?,
        negativeCallback: (() -> Unit)?,
        state: Any?,
        isCancellable: Boolean,
    ) {
        // The activity is read before launching; with no root Fragment or no attached activity the
        // dialog is skipped without a log.
        val activity = (rootFragment.value as? Fragment)?.activity ?: return
        scope.launch {
            val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(isCancellable)
            // A button is added only when its text is non-null; a null callback still adds a
            // button, which just closes the dialog.
            positiveAction?.let { builder.setPositiveButton(it) { _, _ -> positiveCallback?.invoke() } }
            negativeAction?.let { builder.setNegativeButton(it) { _, _ -> negativeCallback?.invoke() } }
            builder.show()
        }
    }

    private fun push(route: Route.Push, sender: Fragment?, animated: Boolean) {
        // With no host found, the push is dropped.
        val host = hostOf(sender) ?: return
        val fragment = featureRepository.createFragment(route.feature)
        // Only back-stack pushes get the back control flag, and it is set before the branch below
        // picks how to show the fragment.
        if (route.addToBackStack) BundleUtils.setNavigationButtonsFlags(fragment, 1)
        // Example: addToBackStack false with a sender replaces the sender in its host; otherwise
        // animated uses pushLayout, and a plain push replaces the host's container in the root
        // fragment manager with a back-stack entry, which is also where a non-back-stack push with
        // no sender lands.
        when {
            !route.addToBackStack && sender != null -> host.replaceLayout(sender, fragment)
            animated -> host.pushLayout(fragment)
            else -> host.rootFragmentManager.beginTransaction()
                .replace(host.containerId, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * A presented feature opens in a bottom sheet, a child of the root fragment (so that the root's visible fragment is
     * the presented one); back or a swipe down closes it.
     */
    private fun present(fragment: Fragment) {
        val root = rootFragment.value as? Fragment ?: return
        // The sheet is shown under the root's child fragment manager first, and only then is the
        // feature handed to its popLayout.
        BottomSheetContainerFragment().apply { showNow(root.childFragmentManager, null) }.popLayout(fragment)
    }

    /** The feature layout host the sender is shown in, or the root one. */
    private fun hostOf(sender: Fragment?): FeatureLayoutHost<*>? =
        generateSequence(sender?.parentFragment) { it.parentFragment }.firstOrNull { it is FeatureLayoutHost<*> }
            as FeatureLayoutHost<*>?
            ?: rootFragment.value as? FeatureLayoutHost<*>

    private fun openUrl(url: String) {
        // The URL is localized first and the local-storage substitution runs on that result, so
        // placeholders that come from the localized text are filled too.
        val link = storage().substitute(ServiceLocator.localize(localizer, url))
        try {
            // NEW_TASK lets startActivity run from a context that is not an activity; only a
            // missing handler is caught here, and other failures reach navigate's catch.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            ServiceLocator.logger.logWarn("Couldn't find activity for $link")
        }
    }
}
