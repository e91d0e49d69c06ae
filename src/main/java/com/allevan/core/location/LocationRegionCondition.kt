/*
 * Decides whether the user's current region membership matches an expected inside or outside flag
 * for one region id. The region ids come from a StateFlow that is built once, when the condition
 * is constructed, by monitoring location regions through the remote-state module of the
 * substitutor's local storage factory. evaluate checks that flow's current value. evaluateFlow
 * maps each emitted set through the same matching rule, so observers get a new result whenever the
 * region set changes.
 */
package com.allevan.core.location

import com.allevan.core.conditions.ConditionInfo
import app.conditions.AbstractCondition
import app.location.LocationRegions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableData
import app.localstorage.LocalStorageUrlSubstitutor
import utils.coreRemoteStateModule

/**
 * Checks whether the given user location is included in a region or not.
 */
internal class LocationRegionCondition(
    substitutor: LocalStorageUrlSubstitutor,
) : AbstractCondition<LocationRegionCondition.LocationRegionConditionData>(0) {

    public override fun parse(conditionParameters: JsonElement): LocationRegionConditionData {
        return SerializableData.decodeFromJsonElement<LocationRegionConditionData>(
            conditionParameters
        )
    }

    /**
     * Because it is a property initializer, monitoring starts as soon as the instance is created,
     * and every evaluation shares this one flow.
     */
    private val regions: StateFlow<Set<Int>> =
        LocationRegions(substitutor.localStorageFactory.coreRemoteStateModule()).monitor().regions

    public override fun evaluate(parameter: LocationRegionConditionData): Boolean {
        return isMatching(parameter, regions.value)
    }

    public override fun evaluateFlow(parameter: LocationRegionConditionData): Flow<Boolean> {
        return regions.map { currentRegions -> isMatching(parameter, currentRegions) }
    }

    /**
     * True when the presence of the region in [currentRegions] equals the expected [LocationRegionConditionData.isInside].
     */
    fun isMatching(data: LocationRegionConditionData, currentRegions: Set<Int>): Boolean {
        // Example: region 5 with inside false against {3, 5} gives false == true, so false;
        // against an empty set it gives false == false, so true.
        return data.isInside == currentRegions.any { regionId -> regionId == data.regionId }
    }

    @Serializable
    public data class LocationRegionConditionData(
        @SerialName("region")
        public val regionId: Int,
        @SerialName("inside")
        public val isInside: Boolean,
    ) : SerializableData<LocationRegionConditionData> {
        public override fun dataSerializer(): KSerializer<LocationRegionConditionData> = Companion.serializer()
    }

    public companion object {
        public val conditionKey: ConditionInfo.Key =
            ConditionInfo.Key("Core.Location.Region", 1)
    }
}
