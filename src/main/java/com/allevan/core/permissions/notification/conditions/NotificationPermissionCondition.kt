package com.allevan.core.permissions.notification.conditions

import app.conditions.AbstractCondition
import app.panels.NavKey
import app.settings.SettingsRepository
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import permissions2.NotificationPermissionFlow
import serializable.SerializableData
import serializable.decodeOrLog

/** Holds while the notification permission is (or, with authorized false, is not) authorized. */
class NotificationPermissionCondition(
    private val settingsRepository: SettingsRepository,
) : AbstractCondition<NotificationPermissionCondition.NotificationPermissionConditionData>() {

    override fun evaluateParsed(parameter: NotificationPermissionConditionData): Boolean =
        parameter.isFulfilled(settingsRepository.getConfig())

    override fun evaluateParsedFlow(parameter: NotificationPermissionConditionData): Flow<Boolean> =
        NotificationPermissionFlow(settingsRepository.getConfigFlow(), parameter)

    override fun parse(conditionParameters: JsonElement): NotificationPermissionConditionData =
        SerializableData.decodeOrLog(conditionParameters)

    @Serializable
    data class NotificationPermissionConditionData(val authorized: Boolean) : SerializableData<NotificationPermissionConditionData> {
        override val serializer: KSerializer<NotificationPermissionConditionData>
            get() = serializer()

        fun isFulfilled(status: NavKey): Boolean = (status == NavKey.ThirdKey.INSTANCE) == authorized
    }

    companion object {
        @JvmField
        val key: ConditionInfo.Key = ConditionInfo.Key("Core.NotificationPermission", 1)
    }
}
