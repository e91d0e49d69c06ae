/*
 * Shows a non-cancellable rationale dialog and, on its positive button, requests the given
 * permissions and emits one Boolean telling whether all were granted; the flow stays open until
 * its collector cancels.
 */
package app.permissions

import androidx.fragment.app.FragmentActivity as r_2
import app.panels.RationalePanelConfig
import com.allevan.lorroren.permissions.ConcretePermissionManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal fun ConcretePermissionManager.showRationaleDialog(rationale: RationalePanelConfig, fragmentManager: r_2,permissions:Array<out String>) = callbackFlow<Boolean> {
    val dispatcher = dispatcher
    val message = rationale.message
    dispatcher.showDialog(rationale.title, message.orEmpty(), rationale.positiveButtonText, null, {
        scope.launch {
            val result = requestPermissionsSuspend(
                fragmentManager,
                *permissions
            ).first()

            // An empty result counts as granted; otherwise the result is true only if no value is
            // false, so {A=true, B=false} sends false.
            val resultSend = if (result.isNotEmpty()) result.values.any { !it } == false
            else true

            this@callbackFlow.trySend(resultSend)
        }

    }, null, null, false)
    awaitClose { }
}
