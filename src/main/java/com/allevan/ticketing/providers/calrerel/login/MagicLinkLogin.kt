/*
 * Logs a member in from a magic link, then either navigates or reports failure. The member
 * provider is taken from the service locator, and login is awaited in the caller's coroutine
 * context. Only then does the code move to the main dispatcher, where it chooses between
 * navigating to the link's route and showing an error dialog.
 */
package com.allevan.ticketing.providers.calrerel.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.util.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import localization.LocalizationService
import ui.MemberProvider

/**
 * Logs the member in with the magic link's time-token, then follows the link's route (its
 * placeholders filled from local storage); a token that is refused shows an error instead.
 */
internal suspend fun loginWithMagicLink(
    fragmentManager: Fragment,
    params: IxsaTixMagicLinkCommand.MagicLinkCommandData,
    command: IxsaTixMagicLinkCommand,
) {
    // The cast throws ClassCastException if the ViewModel bound for MemberProvider is of some
    // other type.
    val member = ServiceLocator.resolve<ViewModel>(MemberProvider::class.java) as MemberProvider
    // login runs on whatever dispatcher the caller uses; only the UI step below is moved to the
    // main thread.
    val loggedIn = member.login(params.token)
    // Navigation and dialogs touch fragments and views, so they run on Main.
    withContext(Dispatchers.Main) {
        if (loggedIn) {
            // Placeholders in routeLink are filled from local storage before the link is resolved,
            // so the route sees the final values.
            val route = command.navigator.resolveRoute(command.resources.substitute(params.routeLink), null)
            command.session.navigate(route, fragmentManager, true)
        } else {
            // Each text below is a key looked up through this LocalizationService at the moment
            // the dialog is built.
            val localizer = ServiceLocator.get<LocalizationService>()
            command.session.showDialog(
                ServiceLocator.localizeKey(localizer, "common.an_error_occured"),
                ServiceLocator.localizeKey(localizer, "ticketing.calrerel.login.verify.error.message"),
                ServiceLocator.localizeKey(localizer, "common.ok"),
                null, null, null, null, false,
            )
        }
    }
}
