/*
 * Fetches notifications over HTTP: the constructor reads the inbox API secret, signs it and builds
 * a fixed header map once, and fetchNotifications reuses that map for every GET request it builds.
 * The response is decoded with the Notifications serializer through RequestFlows, and the
 * resulting flow runs upstream in the coroutine context given at construction.
 */
package app.inbox;

import kotlin.coroutines.CoroutineContext;
import app.httpclient.HttpClient;
import app.httpclient.UrlRequest;
import app.secrets.MissingSecretException;
import app.secrets.SecretsHolder;
import app.signing.RequestSigner;

import com.allevan.lorroren.inbox.Notifications;

import core.Pair;

import collections.MapUtils;

import network.RequestFlows;

import kotlinx.coroutines.flow.FlowKt;

import java.util.HashMap;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

/**
 * Notifications manager takes care of getting the notifications from server
 *
 * @param secrets holder with holds the api key for authenticating to to the manager
 * @param headers headers used in requests to the notifications manager
 */
public final class NotificationsRepository implements NotificationsManager {

    public final HttpClient api;
    public final Json json;
    public final HashMap<String, String> headers;
    public final CoroutineContext coroutineContext;

    public NotificationsRepository(HttpClient api,
                                   Json json,
                                   SecretsHolder secrets,
                                   RequestSigner signer,
                                   CoroutineContext coroutineContext) {
        // Any failure below, including MissingSecretException or a signing error, is rethrown
        // unchanged through sneakyThrow, so construction fails with the original throwable.
        try {
            Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");

            this.api = api;
            this.json = json;
            this.coroutineContext = coroutineContext;

            Pair[] headerPairs = new Pair[3];
            String apiToken = secrets.values.get("notificationInboxApi");
            // Without the secret no Authorization header can be built, so construction stops here.
            if (apiToken == null) {
                throw new MissingSecretException("notificationInboxApi secret missing", null, 2);
            }
            // Mask 1 makes signDefault sign the content source's current payload instead of the
            // null payload passed here, with the secret used as the HMAC key.
            String authorization = RequestSigner.signDefault(signer, null, apiToken, 1);
            headerPairs[0] = new Pair<>("Authorization", authorization);
            headerPairs[1] = new Pair<>("Accept", "application/json");
            headerPairs[2] = new Pair<>("Content-Type", "application/json");
            // The map is built once, so the signature made at construction is sent unchanged with
            // every later request.
            this.headers = MapUtils.hashMapOf(headerPairs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Flow<Notifications> fetchNotifications(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        HttpClient client = api;
        UrlRequest.UrlRequestBuilder builder = new UrlRequest.UrlRequestBuilder();
        builder.url(url);
        builder.headers(headers);
        builder.method("GET", null);
        Flow flow = RequestFlows.requestDefault(client, builder.build(), json, Notifications.Companion.serializer(), null, 8);
        // flowOn moves the request and decoding into coroutineContext without changing the context
        // in which the caller collects.
        return FlowKt.flowOn(flow, coroutineContext);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
