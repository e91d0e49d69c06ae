/*
 * Evaluates the location permission condition. parse decodes the JSON params with the shared Json;
 * evaluateParsed checks the service's status once, and evaluateParsedFlow follows the status as it
 * changes. Both compare the status against the same authorized flag.
 */
package com.allevan.core.location.conditions

import app.conditions.AbstractCondition
import app.data.EncodedLayoutData
import app.location.permissions.PermissionsFlow
import app.location.permissions2.LocationService
import app.panels.NavKey
import app.util.ServiceLocator
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * A content condition on the location permission: with `{"authorized": true}` it holds while the
 * app may read the location, with `false` while it may not.
 */
class LocationPermissionsCondition(private val service: LocationService) :
    AbstractCondition<LocationPermissionsCondition.LocationPermissionsConditionData>() {

    @Serializable
    data class LocationPermissionsConditionData(val authorized: Boolean) : EncodedLayoutData<LocationPermissionsConditionData> {
        override fun dataSerializer(): KSerializer<LocationPermissionsConditionData> = serializer()

        /**
         * True when "the status is ThirdKey" equals authorized. With authorized=true, a ThirdKey
         * status gives true. With authorized=false, any other status gives true and ThirdKey gives
         * false.
         */
        fun isSatisfied(status: NavKey): Boolean = (status == NavKey.ThirdKey.INSTANCE) == authorized
    }

    /**
     * authorized has no default, so params without it, or with a non-boolean value, make decoding
     * throw.
     */
    override fun parse(conditionParameters: JsonElement): LocationPermissionsConditionData =
        ServiceLocator.resolve<Json>().decodeFromJsonElement(conditionParameters)

    override fun evaluateParsed(parameter: LocationPermissionsConditionData): Boolean = parameter.isSatisfied(service.getStatus())

    override fun evaluateParsedFlow(parameter: LocationPermissionsConditionData): Flow<Boolean> =
        PermissionsFlow(service.observeStatus(), parameter)

    companion object {
        // Version 1 of the key; LocationModule binds this condition under it.
        @JvmField
        val key = ConditionInfo.Key("Core.Location.Permissions", 1)
    }
}
