/*
 * Shows a non-cancellable settings dialog and emits its outcome as a callback flow: the negative
 * button sends false, while the positive button launches the configured intent with the
 * permissions through the settings launcher and forwards the next value received from the result
 * channel.
 */
package app.permissions

import app.panels.SettingsPanelConfig
import com.allevan.lorroren.permissions.ConcretePermissionManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

internal fun ConcretePermissionManager.showSettingsDialog(
    settings: SettingsPanelConfig,
    permissions: Array<out String>
) = callbackFlow {
    val dispatcher = this@showSettingsDialog.dispatcher
    val message = settings.message
    dispatcher.showDialog(
        title = settings.title,
        message = message.orEmpty(),
        positiveAction = settings.positiveButtonText,
        negativeAction = settings.negativeButtonText,
        positiveCallback = {
            val permissionsIntent = settings.intentToOpen

            val ableToSettings: Boolean = permissionsIntent.resolveActivity(context.packageManager) != null
            if (ableToSettings) {
                // Reached only when some activity resolves the intent; otherwise the press
                // launches nothing and sends nothing to the flow.
                settingsLauncher?.launch(
                    PermissionsContract.PermissionsContractData(permissionsIntent, permissions.toSet())
                )
                scope.launch {
                    trySend(resultChannel.receive())
                }
            }
        },
        negativeCallback = {
            trySend(false)
        },
        state = null,
        isCancellable = false
    )

    awaitClose { }
}
