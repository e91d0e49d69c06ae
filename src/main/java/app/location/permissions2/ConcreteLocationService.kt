/*
 * Tracks the location permission in a MutableStateFlow and starts region monitoring once it is
 * granted. The results of requestPermissions set the status and, on a grant, call ensureReady.
 * getStatus re-checks the foreground permissions and updates the status, and
 * setupLocationMonitoring registers the regions of the given or held configuration with the
 * location source.
 */
package app.location.permissions2

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.panels.NavKey
import app.panels.PermissionGateway
import app.panels.RationalePanelConfig
import app.panels.SettingsPanelConfig
import com.allevan.core.location.recipe.LocationConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import location.LocationSource
import store.ConfigHolder

/**
 * The location permission's state: authorized ([NavKey.ThirdKey]) while the app may read the
 * location, denied ([NavKey.EndKey]) once a request was refused, not determined
 * ([NavKey.StartKey]) before it was asked. Once authorized, the geofences of the configured
 * regions are registered with the location source.
 */
class ConcreteLocationService(
    val gateway: PermissionGateway,
    private val holder: ConfigHolder,
    private val locationSource: LocationSource,
) : LocationService {

    /**
     * Starts at StartKey and stays there until a request answers or a check finds the permissions
     * granted.
     */
    private val status = MutableStateFlow<NavKey>(NavKey.StartKey.INSTANCE)

    /**
     * With background true the list has three permissions; isEnabled always passes false, so the
     * background permission never affects the status.
     */
    fun getRequiredPermissions(background: Boolean): List<String> =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) +
            if (background) listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else emptyList()

    /** Asks for the foreground permissions, and with [isMandatory] for the background one too. */
    override fun requestPermissions(
        activity: FragmentActivity,
        rationaleConfig: RationalePanelConfig?,
        settingsConfig: SettingsPanelConfig?,
        isMandatory: Boolean,
    ): Flow<Boolean> = flow {
        _requestModernPermissions(this@ConcreteLocationService, activity, rationaleConfig, settingsConfig, isMandatory)
    }.onEach { granted ->
        status.value = if (granted) NavKey.ThirdKey.INSTANCE else NavKey.EndKey.INSTANCE
        // Runs inside the collector's coroutine, so the next result waits until monitoring is set
        // up.
        if (granted) ensureReady()
    }

    /**
     * getStatus refreshes the status before the flow is returned, so a first collector sees the
     * current grant.
     */
    override fun observeStatus(): StateFlow<NavKey> = status.also { getStatus() }

    override fun getStatus(): NavKey {
        // A grant found here sets ThirdKey even without a request; a missing grant turns only
        // ThirdKey into EndKey, so StartKey and EndKey stay as they are.
        if (isEnabled()) {
            status.value = NavKey.ThirdKey.INSTANCE
        } else if (status.value == NavKey.ThirdKey.INSTANCE) {
            // Taken back in the system settings.
            status.value = NavKey.EndKey.INSTANCE
        }
        return status.value
    }

    override fun isEnabled(): Boolean = gateway.arePermissionsGranted(*getRequiredPermissions(false).toTypedArray())

    /** Registers the configured regions' geofences once the permission is there. */
    override suspend fun ensureReady() = setupLocationMonitoring(this, null)

    companion object {
        /**
         * Replaces the registered geofences by those of the regions of [configuration], or of the
         * applied location configuration when it is null. Without the permission, or without a
         * configuration, nothing is registered.
         */
        @JvmStatic
        suspend fun setupLocationMonitoring(service: ConcreteLocationService, configuration: LocationConfiguration?) {
            if (!service.isEnabled()) return
            val regions = (configuration ?: service.holder.stateFlow.value ?: return).regions
            service.locationSource.subscribe { service.locationSource.registerRegions(regions, null) }
        }
    }
}
