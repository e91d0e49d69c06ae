/*
 * Tracks the notification permission in a state flow that starts at not determined. getConfig
 * refreshes the state from the SDK level and the gateway. getConfigFlow refreshes it, then hands
 * out the flow. checkEnabled sets the state from each answer to a request.
 */
package app.settings

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.panels.NavKey
import app.panels.PermissionGateway
import appinfo.AppRuntime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/**
 * The notification permission's state: authorized ([NavKey.ThirdKey]) while the app may post
 * notifications, denied ([NavKey.EndKey]) once a request was refused, not determined
 * ([NavKey.StartKey]) before it was asked. Below Android 13 there is no such permission and
 * notifications are authorized.
 */
class PermissionService(
    private val gateway: PermissionGateway,
    private val runtime: AppRuntime,
) : permissions.NotificationPermissionService {

    private val state = MutableStateFlow<NavKey>(NavKey.StartKey.INSTANCE)

    /**
     * Read anew on every use, comparing the SDK level with TIRAMISU (API 33).
     */
    private val permissionNeeded get() = runtime.sdkVersion() >= Build.VERSION_CODES.TIRAMISU

    override fun getConfig(): NavKey {
        // A grant always wins. Otherwise not determined and denied are kept, and only a state that
        // was authorized turns into denied.
        if (!permissionNeeded || gateway.arePermissionsGranted(Manifest.permission.POST_NOTIFICATIONS)) {
            state.value = NavKey.ThirdKey.INSTANCE
        } else if (state.value == NavKey.ThirdKey.INSTANCE) {
            // Taken back in the system settings.
            state.value = NavKey.EndKey.INSTANCE
        }
        return state.value
    }

    /**
     * The refresh runs before the flow is returned, so a collector's first value is current.
     */
    override fun getConfigFlow(): StateFlow<NavKey> = state.also { getConfig() }

    /** Asks for the permission where the platform has it; each answer updates the state. */
    override suspend fun checkEnabled(fragment: FragmentActivity): Flow<Boolean> {
        if (!permissionNeeded) {
            state.value = NavKey.ThirdKey.INSTANCE
            return flowOf(true)
        }
        // onEach runs only as the returned flow is collected, so the state changes only while a
        // caller collects the answers.
        return gateway.observePermissionResult(fragment, null, null, Manifest.permission.POST_NOTIFICATIONS)
            .onEach { state.value = if (it) NavKey.ThirdKey.INSTANCE else NavKey.EndKey.INSTANCE }
    }
}
