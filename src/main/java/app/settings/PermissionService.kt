package app.settings

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.panels.NavKey
import app.panels.PermissionGateway
import appinfo.AppRuntime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/**
 * The notification permission, through the permission gateway. Its status: authorized (NavKey.ThirdKey) once granted,
 * and always below Android 13, which has no such runtime permission; denied (NavKey.EndKey) once asked for and
 * refused; not determined (NavKey.StartKey) before.
 */
class PermissionService(
    private val permissionGateway: PermissionGateway,
    private val appRuntime: AppRuntime,
) : SettingsRepository {
    private val status = MutableStateFlow(currentStatus(NavKey.StartKey.INSTANCE))

    private fun currentStatus(asked: NavKey): NavKey =
        if (appRuntime.sdkVersion() < 33 || permissionGateway.arePermissionsGranted(Manifest.permission.POST_NOTIFICATIONS)) {
            NavKey.ThirdKey.INSTANCE
        } else {
            asked
        }

    override fun getConfig(): NavKey = currentStatus(status.value).also { status.value = it }

    override fun getConfigFlow(): Flow<NavKey> = status

    /** Asks for the permission where it is not granted yet; the flow gives whether notifications are enabled. */
    override suspend fun checkEnabled(fragment: FragmentActivity): Flow<Boolean> {
        if (getConfig() == NavKey.ThirdKey.INSTANCE) return flowOf(true)
        return permissionGateway.observePermissionResult(fragment, null, null, Manifest.permission.POST_NOTIFICATIONS)
            .onEach { status.value = if (it) NavKey.ThirdKey.INSTANCE else NavKey.EndKey.INSTANCE }
    }
}
