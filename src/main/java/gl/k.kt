package gl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** Joins kotlinx.coroutines.flow.firstOrNull: the first value of the flow, or null if it emits none. */
suspend fun <T> Flow<T>.k(): T? = firstOrNull()
