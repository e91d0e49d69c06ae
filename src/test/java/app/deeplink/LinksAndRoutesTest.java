/*
 * Checks how DeepLinkResolver turns app links into features and routes, how the app's Json reads
 * Route objects by their "mode" field, and how FeatureRepository fails for the sample feature.
 * Before each test, start() gets the RouteNavigator from the app's object graph through
 * StartPathTest.get and runs its suspend start to completion. Only after that does it get the
 * resolver, which the tests then share through the links field.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.main.StartPathTest;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.route.Route;

import app.features.registry.FeatureRepository;
import features.FeatureErrors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import navigation.sample.SampleFeature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import session.RouteNavigator;
import start.HostApplication;

/** The rules links, routes and features are read by, with the bundled links config applied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class LinksAndRoutesTest {
    /**
     * Set in start() before every test, after the router has started.
     */
    private DeepLinkResolver links;

    @Before
    public void start() throws InterruptedException {
        RouteNavigator router = StartPathTest.get(RouteNavigator.class);
        // runBlocking waits on this thread until router.start finishes, so the links config is
        // applied before any link is resolved.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> router.start(continuation));
        links = StartPathTest.get(DeepLinkResolver.class);
    }

    @Test
    public void aLinkParameterThatReadsAsJsonKeepsItsType() {
        // The query gives title=42 and a percent-encoded label; getParams returns them as a JSON
        // object.
        JsonObject params = JsonElementKt.getJsonObject(links.resolveFeature("eventapp://sample?title=42&label=Stage%20A", null).getParams());
        JsonPrimitive title = JsonElementKt.getJsonPrimitive(params.get("title"));
        // "42" reads as a JSON number, so it is kept as a non-string primitive, while "Stage%20A"
        // is decoded to the string "Stage A".
        assertFalse(title.isString());
        assertEquals("42", title.getContent());
        assertEquals("Stage A", JsonElementKt.getJsonPrimitive(params.get("label")).getContent());
    }

    @Test
    public void aLinkWithAnotherSchemeOrHostResolvesToNoRoute() {
        // An https scheme with a known host, and the app scheme with an unknown host, both give
        // null instead of a route.
        assertNull(links.resolveRoute("https://sample?title=Details", null));
        assertNull(links.resolveRoute("eventapp://unknown?title=Details", null));
    }

    @Test
    public void aRouteIsReadByItsMode() {
        Json json = StartPathTest.get(Json.class);
        // The push JSON has no addToBackStack field, so the true value below comes from the
        // route's default.
        Route push = json.decodeFromString(Route.Companion.serializer(), "{\"mode\":\"push\",\"feature\":{\"key\":{\"name\":\"LorroRen.Sample\",\"version\":1}}}");
        assertTrue(((Route.Push) push).getAddToBackStack());
        Route external = json.decodeFromString(Route.Companion.serializer(), "{\"mode\":\"external\",\"url\":\"https://example.org\"}");
        assertEquals("https://example.org", ((Route.External) external).getUrl());
        try {
            // "teleport" is not a known mode, so decoding must throw SerializationException. The
            // empty catch marks that as the expected outcome.
            json.decodeFromString(Route.Companion.serializer(), "{\"mode\":\"teleport\"}");
            fail("a route of an unknown mode was read");
        } catch (SerializationException expected) {
        }
    }

    @Test
    public void aFeatureWithoutItsParamsOrWithParamsItCannotReadFails() {
        FeatureRepository features = StartPathTest.get(FeatureRepository.class);
        try {
            // Null params fail with MissingParams.
            features.createFragment(new FeatureInfo(SampleFeature.sampleKey, null, null));
            fail("the sample feature was made without params");
        } catch (FeatureErrors.MissingParams expected) {
        }
        try {
            // A plain string primitive instead of a JSON object fails with ParseFailed, a
            // different error from the missing case.
            features.createFragment(new FeatureInfo(SampleFeature.sampleKey, JsonElementKt.JsonPrimitive("no object"), null));
            fail("the sample feature was made from params it cannot read");
        } catch (FeatureErrors.ParseFailed expected) {
        }
    }
}
