/*
 * Tracks whether Bluetooth is usable, which means the adapter is on and the runtime Bluetooth
 * permissions are held, and publishes the result as a StateFlow. Two sources feed it: a broadcast
 * receiver for adapter state changes and a collector of the app-wide granted-permission set. Each
 * source writes its own flag and then calls updateState, which recomputes the combined value. All
 * wiring happens in init, where a SecurityException is logged and leaves the state false. Enabling
 * is handed to enableBluetooth.
 */
package app.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.panels.PermissionGateway
import app.util.ServiceLocator
import app.util.logWarn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Concrete implementation of the [BluetoothService] interface. */
@SuppressLint("MissingPermission")
class ConcreteBluetoothService(
    context: Context,
    scope: CoroutineScope
) : BluetoothService {

    /**
     * Starts false and stays false if init throws before the first updateState.
     */
    private val enabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    var adapterEnabled = false
    var permissionsGranted = false

    override fun observeEnabled(): StateFlow<Boolean> {
        return enabledState
    }

    override suspend fun requestEnable(activity: FragmentActivity) {
        enableBluetooth(activity)
    }

    fun updateState() {
        // Both flags are needed, so an adapter that is on without the permissions still gives
        // false.
        enabledState.value = adapterEnabled && permissionsGranted
    }

    private inner class PermissionSetCollector : FlowCollector<Set<String>> {
        override suspend fun emit(value: Set<String>) {
            // Below Android 12 (S) the permissions count as granted whatever the set holds. From S
            // on, both CONNECT and SCAN must be in the set.
            permissionsGranted =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                    value.contains(Manifest.permission.BLUETOOTH_CONNECT) && value.contains(Manifest.permission.BLUETOOTH_SCAN)
            updateState()
        }
    }

    init {
        try {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Any state other than STATE_ON counts as disabled, including the turning-on
                    // and turning-off states and the default 0 when the extra is missing.
                    adapterEnabled = when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        BluetoothAdapter.STATE_ON -> true
                        else -> false
                    }
                    updateState()
                }
            }

            // The current state is read first because the receiver only reports later changes. A
            // device with no adapter counts as disabled.
            adapterEnabled =
                context.getSystemService(BluetoothManager::class.java)!!.adapter?.isEnabled ?: false
            updateState()
            context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))

            // Undispatched, the current permission set is taken before init returns, so a state
            // read at once (a condition checked on a new service) is right.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                PermissionGateway.permissionsStateFlow.collect(PermissionSetCollector())
            }
        } catch (e: SecurityException) {
            val logger = ServiceLocator.scope().logger()
            logger.logWarn("Trying to access BluetoothService without permission", throwable = e)
        }
    }
}
