/*
 * Declares an abstract web-view fragment typed by registration layout data. It also provides a
 * helper that sends a URL into that fragment's web view through the fragment's view binding.
 */
package app.registration.linking

import app.webview2.BaseWebViewFragment
import com.allevan.pelvalia.registration.initializer.RegistrationLayoutData

/** The registration form's web screen, as device linking finds it open (registrationui.RegistrationFragment). */
internal abstract class RegistrationWebFragment(data: RegistrationLayoutData?) :
    BaseWebViewFragment<RegistrationLayoutData>(data)

/** Loads the device link [url] in the open registration form, which links this device to the registration. */
internal fun loadRedirect(fragment: RegistrationWebFragment, url: String) {
    fragment.binding.webview.loadUrl(url)
}
