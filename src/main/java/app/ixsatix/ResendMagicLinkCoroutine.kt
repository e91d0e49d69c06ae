/*
 * Resends the login magic link from inside the fragment and updates its state: EMAIL_RESENT on
 * success, or a localized error dialog whose OK button returns the state to ENTER_EMAIL.
 */
package app.ixsatix

import app.util.ServiceLocator

internal suspend fun IxsaTixFragment.resendMagicLink() {
    val success = loginService.sendMagicLink(binding.emailInput.text.toString().trim().lowercase(), credentials.first, credentials.second)

    if (success) {
        state = IxsaTixFragment.State.EMAIL_RESENT
    } else {

        navigator.showDialog(
            title = ServiceLocator.localizeKey(localizer, "common.an_error_occured"),
            message = ServiceLocator.localizeKey(localizer, "ticketing.calrerel.login.sending_email.error.message"),
            positiveButton = ServiceLocator.localizeKey(localizer, "common.ok"),
            onPositiveButtonTapped = {
                state = IxsaTixFragment.State.ENTER_EMAIL
            }
        )
    }
}
