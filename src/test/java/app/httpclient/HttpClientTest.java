/*
 * Checks the resolved HttpClient against a local JDK HttpServer that is rebuilt for every test.
 * The server has three paths: one answers 404, one returns a JSON object and records the
 * Authorization header it saw, and one returns a body that is not JSON. The client comes from a
 * DependencyContainer loaded only with AndroidAssembly. Every fetch is a Flow, and each one is
 * driven to its first value by blocking the test thread, so errors surface as thrown exceptions.
 */
package app.httpclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.container.DependencyContainer;
import app.dependency.ArgumentsHolder;
import app.di2.AndroidAssembly;
import app.util.DependencyResolver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    /**
     * The handler runs on the server's own thread and the test reads the value on the JUnit
     * thread; the AtomicReference makes the handler's write visible to the test.
     */
    private final AtomicReference<String> authorization = new AtomicReference<>();
    private HttpClient client;

    @Before
    public void startServer() throws IOException {
        // Port 0 makes the OS pick a free port, so tests never clash over a fixed number; url()
        // reads the bound port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/missing", exchange -> {
            // A response length of -1 tells HttpServer there is no body, so the exchange has to be
            // closed by hand because no body stream is written and closed.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/profile", exchange -> {
            // The header is stored before the response is sent, so by the time the client has the
            // body the value is already set for the assertion.
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "{\"name\":\"Ann\"}".getBytes(StandardCharsets.UTF_8);
            // The declared length must equal the bytes written, so it is taken from the encoded
            // array rather than from the string's character count.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/broken", exchange -> {
            byte[] body = "not json".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // All contexts are registered before start, so no request can arrive at a path that has no
        // handler yet.
        server.start();
        // The client as AndroidAssembly binds it: OkHttpClientImpl over a new OkHttpClient.
        DependencyContainer container = new DependencyContainer(null, 0);
        container.reloadAssemblies(Collections.singletonList(new AndroidAssembly(RuntimeEnvironment.getApplication())));
        // The lookup is keyed by the Kotlin class of HttpClient with Unit.INSTANCE and no
        // arguments, which is the default binding.
        client = DependencyResolver.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(HttpClient.class), Unit.INSTANCE, new ArgumentsHolder()));
    }

    @After
    public void stopServer() {
        // A delay of 0 stops at once without waiting for open exchanges, and @Before builds a new
        // server for the next test.
        server.stop(0);
    }

    private String url(String path) {
        // Always uses the port the server actually bound, never the 0 it was asked for.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static <T> T first(Flow<T> flow) throws InterruptedException {
        // runBlocking waits until FlowKt.first has taken one element. If the flow fails, its
        // exception is rethrown here, which is why the tests catch Throwable.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    @Test
    public void requestCarriesItsHeadersAndBodyComesBack() throws Exception {
        UrlRequest request = new UrlRequest.UrlRequestBuilder().url(url("/profile")).header("Authorization", "key:sig").build();
        byte[] body = first(client.fetchBytes(request, null));
        assertArrayEquals("{\"name\":\"Ann\"}".getBytes(StandardCharsets.UTF_8), body);
        // Shows that the header set on the builder reached the server unchanged.
        assertEquals("key:sig", authorization.get());
    }

    @Test
    public void nonSuccessStatusIsRaisedAsStatusCodeException() throws Exception {
        UrlRequest request = new UrlRequest.UrlRequestBuilder().url(url("/missing")).build();
        try {
            first(client.fetchBytes(request, null));
            // fail throws an AssertionError, which the Throwable catch also takes; the
            // assertEquals below then fails on it, so a 404 that gives a body still fails the
            // test.
            fail("a 404 answer must not give a body");
        } catch (Throwable thrown) {
            // This passes only if StatusCodeException's equals matches on the status code, because
            // a new instance is compared with the thrown one.
            assertEquals(new HttpException.StatusCodeException(404), thrown);
        }
    }

    @Test
    public void bodyThatDoesNotDecodeIsAJsonConversionException() throws Exception {
        Json json = Json.Default;
        UrlRequest good = new UrlRequest.UrlRequestBuilder().url(url("/profile")).build();
        // The good path runs first, so a failure on the broken path cannot come from decoding
        // being broken altogether.
        JsonObject profile = first(DataTaskPublisherKt.fetchDecoded(client, good, json, JsonObject.Companion.serializer(), null));
        // toString of a JSON string primitive keeps its quotes, hence the escaped quotes in the
        // expected text.
        assertEquals("\"Ann\"", profile.get("name").toString());
        UrlRequest broken = new UrlRequest.UrlRequestBuilder().url(url("/broken")).build();
        try {
            first(DataTaskPublisherKt.fetchDecoded(client, broken, json, JsonObject.Companion.serializer(), null));
            fail("a body that is not JSON must not decode");
        } catch (Throwable thrown) {
            // The message argument prints whatever was thrown when it is not a
            // JsonConversionException.
            assertTrue(String.valueOf(thrown), thrown instanceof HttpException.JsonConversionException);
        }
    }
}
