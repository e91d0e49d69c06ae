/*
 * Asks for the permissions named in the "permissions" argument without drawing any UI, and
 * publishes the outcome through a deferred map. onCreate starts the request, the callback maps
 * each grant result to its permission name, and dismiss then removes the fragment.
 */
package permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CompletableDeferred

/**
 * UI-less fragment that asks for the permissions passed in its arguments
 * and completes [permissionResults] with the outcome.
 */
internal class PermissionsHeadlessFragment : Fragment() {
    companion object {
        private const val PERMISSIONS_REQUEST_CODE = 1
    }

    val permissionResults = CompletableDeferred<Map<String, Boolean>>()
    val permissions: Array<String> by lazy {
        arguments?.getStringArray("permissions") ?: arrayOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it the same deferred, across configuration changes.
        retainInstance = true
        if (permissions.isEmpty()) {
            permissionResults.complete(mapOf("" to true))
            dismiss()
        } else {
            requestPermissions(permissions, PERMISSIONS_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Results pair with names by position; for example, [GRANTED, DENIED] for [A, B] gives
            // {A=true, B=false}.
            permissionResults.complete(
                grantResults
                    .map { it == PackageManager.PERMISSION_GRANTED }
                    .zip(permissions) { success, permission -> permission to success }
                    .toMap()
            )
            dismiss()
        }
    }

    /** Removes this fragment from its activity unless the activity is already finishing. */
    fun dismiss() {
        retainInstance = false
        // Nothing is removed when detached or finishing; commitAllowingStateLoss lets removal run
        // after state is saved.
        activity?.takeIf { !it.isFinishing }?.let { activity ->
            activity.supportFragmentManager.beginTransaction().run {
                remove(this@PermissionsHeadlessFragment)
                commitAllowingStateLoss()
            }
        }
    }
}
