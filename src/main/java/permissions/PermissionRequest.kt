@file:JvmName("PermissionsHeadlessFragmentKt")

package permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit

/**
 * Requests the given permissions and suspends until the user has answered.
 * Returns immediately when all of them are already granted.
 */
suspend fun FragmentActivity.requestPermissions(vararg permissions: String): Map<String, Boolean> {
    // all() is true for no permissions, so an empty call returns an empty map without adding a
    // fragment.
    if (permissions.all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
        return permissions.associateWith { true }
    }

    val bundle = Bundle().apply { putStringArray("permissions", permissions) }
    val headlessFragment = PermissionsHeadlessFragment().apply { arguments = bundle }
    supportFragmentManager.commit {
        add(headlessFragment, null)
    }

    // Suspends until the fragment's permission callback completes the deferred.
    val result = headlessFragment.permissionResults.await()
    headlessFragment.dismiss()
    return result
}
