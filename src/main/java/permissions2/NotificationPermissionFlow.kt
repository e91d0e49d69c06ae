/*
 * Adapts a flow of navigation keys into a flow of booleans that reports whether the notification
 * permission condition is fulfilled for each key. Collection is cold: each collect call subscribes
 * to the upstream flow anew, wrapping the downstream collector in a private collector.
 */
package permissions2

import app.panels.NavKey
import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationPermissionFlow(
    private val upstream: Flow<NavKey>,
    private val conditionData: NotificationPermissionCondition.NotificationPermissionConditionData,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            NotificationPermissionCollector(
                collector,
                conditionData
            )
        )
    }

    private class NotificationPermissionCollector(
        private val downstream: FlowCollector<Boolean>,
        private val conditionData: NotificationPermissionCondition.NotificationPermissionConditionData,
    ) : FlowCollector<NavKey> {
        /**
         * Forwards exactly one result per key with no deduplication, so repeated keys produce
         * repeated values.
         */
        override suspend fun emit(value: NavKey) {
            downstream.emit(conditionData.isFulfilled(value))
        }
    }

}
