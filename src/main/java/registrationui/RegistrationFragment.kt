/*
 * Adds a JavaScript bridge to the base web fragment's web view once the view exists, then reacts
 * to the registration the page reports. It writes the contact fields into project storage and
 * pushes the success feature. The bridge callback runs off the UI thread and moves to it before
 * onRegistered touches storage and navigation.
 */
package registrationui

import android.os.Bundle
import android.view.View
import app.localstorage.LocalStorageUrlSubstitutor
import app.registration.RegistrationBridge
import app.util.ServiceLocator
import app.registration.linking.RegistrationWebFragment
import com.allevan.lorroren.navigation.route.Route
import com.allevan.pelvalia.registration.initializer.RegistrationLayoutData
import com.allevan.pelvalia.registration.model.RegistrationData
import kotlin.Unit
import navigation.Navigator
import storage.AppStorage

/**
 * The registration form (an outside site) in the app's web view. The form tells the app of a
 * registration through its JS bridge ([RegistrationBridge], `PTWebView.sendDataToPTWebView(json)`):
 * the attendee's id is stored as the registration id of the project's `pelvalia` scope, with the
 * contact names, and the feature of onSuccessFeatureInfo opens.
 */
internal class RegistrationFragment(data: RegistrationLayoutData? = null) :
    RegistrationWebFragment(data) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The interface is added every time the view is created, and the page's script reaches it
        // only under BRIDGE_NAME, so renaming that constant cuts the page off.
        binding.webview.addJavascriptInterface(RegistrationBridge(object : Function1<RegistrationData, Unit?> {
            override fun invoke(p1: RegistrationData): Unit? {
                // The bridge is called on the web view's JS thread; it reads no result.
                activity?.runOnUiThread { onRegistered(p1) }
                return null
            }
        }), BRIDGE_NAME)
    }

    /** Stores the registration (a contact without attendee id registers nothing) and continues to onSuccess. */
    fun onRegistered(data: RegistrationData) {
        val id = data.contact.attendee?.id
        // A null attendee, a null id, or an empty or blank id all stop here, before any storage
        // write.
        if (id.isNullOrBlank()) return
        val storage = AppStorage(ServiceLocator.resolve<LocalStorageUrlSubstitutor>().projectStorage)
        storage.firstName().value = data.contact.firstName
        storage.lastName().value = data.contact.lastName
        storage.email().value = data.contact.email
        storage.registrationId().value = id
        // Without a success feature the data stays stored and the screen stays put; otherwise a
        // push route to that feature is navigated from this fragment.
        val next = item.onSuccessFeatureInfo ?: return
        ServiceLocator.resolve<Navigator>().navigate(Route.Push(next, false), this, true)
    }

    companion object {
        const val BRIDGE_NAME = "PTWebView"
    }
}
