package app.bluetooth

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit

/**
 * Suspending function to attempt enabling Bluetooth on the device.
 *
 * It triggers the Bluetooth permissions request on Android 12 and later, and the Bluetooth enable request on
 * older versions.
 *
 * The [BluetoothService.requestEnable] method also calls this.
 *
 * @param[mainActivity] The [FragmentActivity] to use as parent for the process.
 */
suspend fun enableBluetooth(mainActivity: FragmentActivity) {
    // Adding the fragment runs its onCreate, which starts the request.
    val fragment = EnableBluetoothHeadlessFragment().also { fragment ->
        mainActivity.supportFragmentManager
            .commit { add(fragment, null) }
    }
    // wait for the request result arrival
    fragment.permissionResult.await()
    // The activity is read again after the wait because the host may have been destroyed
    // meanwhile.
    fragment.activity.also { activity ->
        // Remove the fragment unless its activity is gone or finishing
        if (activity != null && !activity.isFinishing) {
            // allowStateLoss keeps removal from throwing if state was saved during the wait.
            activity.supportFragmentManager
                .commit(allowStateLoss = true) { remove(fragment) }
        }
    }
}
