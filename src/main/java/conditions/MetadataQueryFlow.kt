/*
 * Turns a metadata query condition into a cold flow of booleans that recomputes on every metadata
 * emission.
 */
package conditions

import com.allevan.core.conditions.MetadataQueryCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** Whether the metadata matches the query, again each time the metadata changes. */
class MetadataQueryFlow(
    private val metadata: StateFlow<*>,
    private val condition: MetadataQueryCondition,
    private val data: MetadataQueryCondition.MetadataQueryData,
) : Flow<Boolean> {
    /**
     * The emitted metadata value is ignored, because condition.matches reads what it needs itself.
     * A StateFlow emits its current value first, so a collector gets an answer right away, and
     * equal consecutive values are not emitted again.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        metadata.map { condition.matches(data) }.collect(collector)
}
