/*
 * Maps each navigation key from the upstream flow to whether the location-permissions condition
 * holds for it, emitting one Boolean per key. The flow is cold: each collect wraps the downstream
 * collector and collects upstream again.
 */
package app.location.permissions

import app.panels.NavKey
import com.allevan.core.location.conditions.LocationPermissionsCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionsFlow(
    private val upstream: Flow<NavKey>,
    private val conditionData: LocationPermissionsCondition.LocationPermissionsConditionData,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PermissionsCollector(collector, conditionData))
    }

    class PermissionsCollector(
        private val downstream: FlowCollector<Boolean>,
        private val conditionData: LocationPermissionsCondition.LocationPermissionsConditionData,
    ) : FlowCollector<NavKey> {

        override suspend fun emit(value: NavKey) {
            // isSatisfied runs for every key, and equal results are not dropped, so repeated keys
            // emit repeated values.
            downstream.emit(conditionData.isSatisfied(value))
        }
    }
}
