/*
 * Turns a flow of strings into a flow of decoded objects: each upstream string is parsed as one
 * complete JSON value by the given Json instance and serializer, then emitted downstream in the
 * same order.
 */
package app.httpclient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

internal class JsonObjectFlow<T>(
    private val upstream: Flow<String>,
    private val converter: Json,
    private val serializer: KSerializer<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(JsonObjectCollector(collector, converter, serializer))
    }

    private class JsonObjectCollector<T>(
        private val downstream: FlowCollector<T>,
        private val converter: Json,
        private val serializer: KSerializer<T>
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            // A decoding exception thrown here propagates out of emit and ends the collection.
            downstream.emit(converter.decodeFromString(serializer, value))
        }
    }
}
