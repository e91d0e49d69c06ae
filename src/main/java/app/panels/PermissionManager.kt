package app.panels

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow

/** The permission gateway with a request of one permission, as the web screens ask for it. */
interface PermissionManager : PermissionGateway {
    /**
     * Asks for [permission], with a rationale of [title] and [description] when the system wants
     * one and a way to the app's settings once it was denied; emits whether it is granted.
     */
    fun requestPermission(activity: FragmentActivity, description: String?, title: String?, permission: String): Flow<Boolean> =
        observePermissionResult(
            activity,
            RationalePanelConfig(title.orEmpty(), description.orEmpty(), "OK"),
            SettingsPanelConfig(
                title.orEmpty(), description.orEmpty(), "Settings", "Cancel",
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)),
            ),
            permission,
        )
}
