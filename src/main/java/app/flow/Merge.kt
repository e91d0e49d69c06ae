package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge as mergeFlows

/** The values of all the flows, as they come. */
fun <T> Iterable<Flow<T>>.merge(): Flow<T> = mergeFlows(*toList().toTypedArray())
