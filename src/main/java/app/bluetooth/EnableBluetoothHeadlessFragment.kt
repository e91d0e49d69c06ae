/*
 * Headless fragment that runs one Bluetooth request when it is created and completes
 * permissionResult when that request is answered. On Android 12 and later it asks the
 * PermissionGateway for BLUETOOTH_CONNECT and BLUETOOTH_SCAN. On older versions it starts the
 * system enable-Bluetooth activity and completes in onActivityResult. enableBluetooth adds it,
 * awaits permissionResult and then removes it.
 */
package app.bluetooth

import android.Manifest
import android.annotation.TargetApi
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.di.ArgumentsHolder
import app.panels.PermissionGateway
import app.util.ServiceLocator
import app.util.checkResolved
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Internal-use headless fragment for sending the user through the Bluetooth flows. */
internal class EnableBluetoothHeadlessFragment() : Fragment() {

    /**
     * The [PermissionGateway] component to invoke permissions requests.
     */
    private val permissionGateway by lazy {
        val locator = ServiceLocator.scope()
        // The gateway is resolved from the service locator with an empty argument list on first
        // use, and the checked result is cast.
        checkResolved(locator.resolve(PermissionGateway::class, Unit, ArgumentsHolder(*arrayOf<Any?>()))) as PermissionGateway
    }

    /** Emits [Unit] when the permissions and/or activity request result arrives. */
    val permissionResult = CompletableDeferred<Unit>()

    /** Request code of the Bluetooth enable activity request. */
    private val activityRequestCode = 7

    @TargetApi(Build.VERSION_CODES.S)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps the same deferred, which a caller may be awaiting, across
        // configuration changes.
        retainInstance = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            lifecycleScope.launch {
                // Only the first result counts, because completing an already completed deferred
                // has no effect. Collection keeps running until the lifecycle scope ends.
                permissionGateway
                    .observePermissionResult(
                        activity as FragmentActivity,
                        null,
                        null,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                    )
                    .collectLatest { permissionResult.complete(Unit) }
            }
        } else {
            startActivityForResult(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                activityRequestCode
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is ignored, so a refused enable request also completes the deferred.
        if (requestCode == activityRequestCode) {
            permissionResult.complete(Unit)
        }
    }
}
