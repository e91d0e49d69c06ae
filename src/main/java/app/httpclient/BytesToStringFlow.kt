/*
 * Adapts a flow of byte arrays into a flow of strings: collecting it collects the upstream through
 * a private collector that decodes each chunk and forwards it downstream in order.
 */
package app.httpclient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

class BytesToStringFlow(
    private val upstream: Flow<ByteArray>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(BytesToStringCollector(collector))
    }

    private class BytesToStringCollector(
        private val downstream: FlowCollector<String>
    ) : FlowCollector<ByteArray> {

        override suspend fun emit(value: ByteArray) {
            downstream.emit(value.let {
                // Decoding uses the JVM default charset, looked up again for every chunk.
                val charset = Charset.defaultCharset()
                String(it, charset)
            })
        }
    }
}
