/*
 * Evaluates the notification permission condition from the settings repository. The one-off check
 * reads settings.config, the flow form follows settings.configFlow, and both compare against the
 * authorized flag parsed from the condition's JSON.
 */
package com.allevan.core.permissions.notification.conditions

import app.conditions.AbstractCondition
import app.data.EncodedLayoutData
import app.panels.NavKey
import app.settings.SettingsRepository
import app.util.ServiceLocator
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import permissions2.NotificationPermissionFlow

/**
 * A content condition on the notification permission: with `{"authorized": true}` it holds while
 * the app may post notifications, with `false` while it may not.
 */
class NotificationPermissionCondition(private val settings: SettingsRepository) :
    AbstractCondition<NotificationPermissionCondition.NotificationPermissionConditionData>() {

    @Serializable
    data class NotificationPermissionConditionData(val authorized: Boolean) : EncodedLayoutData<NotificationPermissionConditionData> {
        override fun dataSerializer(): KSerializer<NotificationPermissionConditionData> = serializer()

        /**
         * True when "the state is ThirdKey" equals authorized. With authorized=true, a ThirdKey
         * state gives true. With authorized=false, a ThirdKey state gives false and any other
         * state gives true.
         */
        fun isFulfilled(state: NavKey): Boolean = (state == NavKey.ThirdKey.INSTANCE) == authorized
    }

    /**
     * authorized has no default, so params that lack it, or hold a non-boolean value, make
     * decoding throw.
     */
    override fun parse(conditionParameters: JsonElement): NotificationPermissionConditionData =
        ServiceLocator.resolve<Json>().decodeFromJsonElement(conditionParameters)

    override fun evaluateParsed(parameter: NotificationPermissionConditionData): Boolean = parameter.isFulfilled(settings.config)

    override fun evaluateParsedFlow(parameter: NotificationPermissionConditionData): Flow<Boolean> =
        NotificationPermissionFlow(settings.configFlow, parameter)

    companion object {
        // The name and version 1 under which this condition is identified.
        @JvmField
        val key = ConditionInfo.Key("Core.Notifications.Permission", 1)
    }
}
