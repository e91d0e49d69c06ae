/*
 * Decides whether runtime permissions are granted and, if not, leads the user through a direct
 * system request, a rationale panel or a settings panel, then emits one Boolean through a Flow.
 * Local storage keeps a record of every permission requested so far: the permissions property
 * reads it, requestPermissionsSuspend adds to it, and observePermissionResult uses it to tell
 * first requests from repeat ones. A launcher registered at ON_CREATE re-checks the permissions it
 * gets back and sends the result into resultChannel from scope.
 */
package com.allevan.lorroren.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.permissions.PermissionsContract
import app.permissions.showRationaleDialog
import app.permissions.showSettingsDialog
import injection.BindingFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.localstorage.LocalStorageUrlSubstitutor
import localstorage.permissionSettings
import localstorage.storeDelegate
import navigation.Navigator
import app.panels.PermissionGateway
import app.panels.RationalePanelConfig
import app.panels.SettingsPanelConfig
import permissions.requestPermissions

internal class ConcretePermissionManager(
    internal val context: Context,
    internal val dispatcher: Navigator,
    private val permissionStoreProvider: BindingFactory<LocalStorageUrlSubstitutor>,
    internal val scope: CoroutineScope,
) : app.panels.PermissionManager {
    /**
     * A channel created with no capacity argument is a rendezvous channel, so each send suspends
     * inside its launched coroutine until something receives it.
     */
    internal var resultChannel = Channel<Boolean>()
    /**
     * Stays null until registerSettingsCallback runs with a ComponentActivity owner.
     */
    internal var settingsLauncher: ActivityResultLauncher<PermissionsContract.PermissionsContractData>? = null

    /**
     * Read again from storage on every access. It holds permissions that were requested before,
     * not permissions that were granted.
     */
    val permissions: Set<String>
        get() = permissionStoreProvider
            .get()
            .storage
            .storeDelegate()
            .permissionSettings()
            .permissions
            .value

    override fun requestPermissions(permissions: List<String>) {
        // Makes no system request; it only publishes the granted subset, e.g. [CAMERA, LOCATION]
        // with only CAMERA granted publishes {CAMERA}.
        PermissionGateway.Defaults.permissionsFlow.value = permissions
            .filter { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
            .toSet()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerSettingsCallback(lifecycleOwner: LifecycleOwner) {
        // Activity result launchers must be registered before the owner reaches STARTED, hence
        // ON_CREATE. Owners that are not a ComponentActivity leave the launcher null.
        settingsLauncher = (lifecycleOwner as? ComponentActivity)
            ?.registerForActivityResult(PermissionsContract()) {
                // The granted state comes from a fresh system check, not from the contract's
                // result.
                scope.launch { resultChannel.send(arePermissionsGranted(*it.toTypedArray())) }
            }
    }

    /**
     * With no arguments all() returns true.
     */
    override fun arePermissionsGranted(vararg permissions: String): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    // Permissions never asked before are requested directly; otherwise the rationale
    // or the settings panel is shown when one is given.
    override fun observePermissionResult(
        activity: FragmentActivity,
        rationale: RationalePanelConfig?,
        settings: SettingsPanelConfig?,
        vararg permissions: String,
    ): Flow<Boolean> = callbackFlow {
        // Branch order matters: shouldShowRequestPermissionRationale is false both before the
        // first request and after a permanent denial, so the stored record is checked first to
        // separate these cases.
        val granted = when {
            permissions.all { arePermissionsGranted(it) } -> {
                true
            }
            permissions.any { !this@ConcretePermissionManager.permissions.contains(it) } -> {
                val responses = requestPermissionsSuspend(activity, *permissions).first()
                responses.isEmpty() || responses.values.all { it }
            }
            permissions.any { activity.shouldShowRequestPermissionRationale(it) } -> {
                if (rationale != null) {
                    showRationaleDialog(rationale, activity, permissions).first()
                } else {
                    val responses = requestPermissionsSuspend(activity, *permissions).first()
                    responses.isEmpty() || responses.values.all { it }
                }
            }
            else -> {
                // Reached when every permission was requested before and no rationale is due,
                // which is treated as a permanent denial.
                if (settings != null) {
                    showSettingsDialog(settings, permissions).first()
                } else {
                    false
                }
            }
        }
        trySend(granted)
        // callbackFlow throws if its block ends without awaitClose, so the flow stays open after
        // its single value until the collector cancels.
        awaitClose()
    }

    override suspend fun requestPermissionsSuspend(
        activity: FragmentActivity,
        vararg permissions: String,
    ): Flow<Map<String, Boolean>> = callbackFlow {
        val response = activity.requestPermissions(*permissions)
        val store = permissionStoreProvider.get()
        val requestedPermissions = store.storage
            .storeDelegate()
            .permissionSettings()
            .permissions
            .value
            .toMutableSet()
        // Union with the stored record, e.g. stored {CAMERA} plus requested [CAMERA, MIC] gives
        // {CAMERA, MIC}.
        requestedPermissions.addAll(permissions)
        val permissionsPreference = store.storage.storeDelegate().permissionSettings().permissions
        // Both the persisted preference and its state are updated, so later reads see the new
        // record.
        permissionsPreference.preference.put(requestedPermissions)
        permissionsPreference.state.value = requestedPermissions
        trySend(response)
        awaitClose()
    }
}
