/*
 * Emits whether the condition's schedule item id is in each set the ids flow emits. Each
 * collection collects ids again.
 */
package myschedule

import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Whether the condition's schedule item is among the My Schedule ids, each time they change. */
class MyScheduleFlow(
    private val ids: Flow<Set<Long>>,
    private val parameter: IsInMyScheduleCondition.MyScheduleData,
) : Flow<Boolean> {
    /**
     * With item 3, the sets {1,2}, {1,2,3} and {1,3} emit false, then true; the third set emits
     * nothing, since the value has not changed.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        ids.map { parameter.scheduleItemId in it }.distinctUntilChanged().collect(collector)
}
