/*
 * Decides whether a schedule item, identified by an id parsed from JSON condition parameters, is
 * among the ids held by the schedule repository. The one-shot check reads the current ids once,
 * while the flow variant passes the repository's observed ids together with the parsed parameter
 * to MyScheduleFlow, so the result can follow later changes.
 */
package com.allevan.event.scheduleItem.conditions

import com.allevan.core.conditions.ConditionInfo
import app.conditions.AbstractCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import layoutdata.EncodedLayoutData
import myschedule.MyScheduleFlow
import schedule.ScheduleRepository

/**
 * Condition which verify if a schedule item is in my schedule.
 */
class IsInMyScheduleCondition(
    private val scheduleRepository: ScheduleRepository
) : AbstractCondition<IsInMyScheduleCondition.MyScheduleData>(0) {

    companion object {
        val INFO_KEY = ConditionInfo.Key("Event.IsInMySchedule", 1)
    }

    override fun parse(conditionParameters: JsonElement): MyScheduleData {
        return EncodedLayoutData.fromJsonElement<MyScheduleData>(conditionParameters)
    }

    override fun evaluateParsed(parameter: MyScheduleData): Boolean {
        // A snapshot taken on each call; changes made after it are not reflected, unlike
        // evaluateParsedFlow.
        val myScheduleIds = scheduleRepository.getIds()
        return myScheduleIds.contains(parameter.scheduleItemId)
    }

    override fun evaluateParsedFlow(parameter: MyScheduleData): Flow<Boolean> {
        return MyScheduleFlow(scheduleRepository.observeIds(), parameter)
    }

    @Serializable
    data class MyScheduleData(
        val scheduleItemId: Long
    ) : EncodedLayoutData<MyScheduleData> {

        override fun kSerializer(): KSerializer<MyScheduleData> = serializer()
    }
}
