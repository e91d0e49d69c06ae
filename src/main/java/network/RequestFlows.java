/*
 * Adapts fetchDecoded to a Java call with a bit mask that chooses whether the timeout is passed
 * on.
 */
package network;

import app.httpclient.DataTaskPublisherKt;
import app.httpclient.HttpClient;
import app.httpclient.UrlRequest;

import java.time.Duration;

import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** The fetch-and-decode call of app.httpclient (fetchDecoded) in the form its Java callers make it. */
public final class RequestFlows {
    private RequestFlows() {
    }

    /** Bit 3 of mask leaves the timeout out. */
    public static <T> Flow<T> requestDefault(HttpClient client, UrlRequest request, Json json, KSerializer<T> serializer, Duration timeout, int mask) {
        // mask 8 or 9 passes null, leaving the client's timeout in place; mask 0 passes the given
        // timeout on.
        return DataTaskPublisherKt.fetchDecoded(client, request, json, serializer, (mask & 8) != 0 ? null : timeout);
    }
}
