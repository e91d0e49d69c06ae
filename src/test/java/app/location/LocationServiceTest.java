/*
 * Starts the app with no link and waits for the location configuration in ConfigHolder, then
 * checks the two configured region ids. It then drives LocationService and the
 * "Core.Location.Permissions" condition through Robolectric's permission shadow: not granted,
 * granted through a permission request, and fine location taken back. The status and the condition
 * are read after each change, so both are shown to follow the current permission rather than a
 * cached answer.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import app.conditions.Condition;
import app.dependency.ArgumentsHolder;
import app.location.permissions2.LocationService;
import app.main.StartPathTest;
import app.panels.NavKey;
import app.rootview.RootViewState;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.location.recipe.LocationConfiguration;
import com.allevan.core.location.recipe.Region;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;
import store.ConfigHolder;

/**
 * The started app applies the regions that the bundled content configures, and the location
 * service answers a location ask, and the location permission condition, from the permission.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class LocationServiceTest {
    @Test
    public void theShippedRegionsAreAppliedAndTheLocationStatusFollowsThePermission() throws InterruptedException {
        // currentFragment is shared static state, so it is cleared before the start and again in
        // finally.
        RootViewState.currentFragment.setValue(null);
        // The cast picks the String overload of start for a start without a link.
        AppDriver app = AppDriver.start((String) null);
        try {
            ConfigHolder holder = StartPathTest.get(ConfigHolder.class);
            // The configuration arrives asynchronously; until then the flow's value is null.
            app.waitUntil(() -> holder.stateFlow.getValue() != null);
            LocationConfiguration configuration = holder.stateFlow.getValue();
            // Region ids 1 and 2 are expected in that order.
            assertEquals(List.of(1, 2), configuration.getRegions().stream().map(Region::getId).collect(Collectors.toList()));

            LocationService service = StartPathTest.get(LocationService.class);
            // With no permission granted yet, the condition is satisfied only when asked for
            // "authorized": false.
            assertTrue(permission(false));

            Application application = RuntimeEnvironment.getApplication();
            // Both permissions are granted before the request, so the request can return true at
            // once.
            shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Object granted = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    FlowKt.first(service.requestPermissions(app.activity(), null, null, false), continuation));
            assertEquals(true, granted);
            // With the permission granted, the status is ThirdKey.
            assertEquals(NavKey.ThirdKey.INSTANCE, service.getStatus());
            assertTrue(permission(true));

            // taken back in the system settings
            shadowOf(application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            // Denying only fine location is enough to change the status to EndKey.
            assertEquals(NavKey.EndKey.INSTANCE, service.getStatus());
            assertFalse(permission(true));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    private static boolean permission(boolean authorized) {
        // The condition is looked up through the global ServiceLocator resolver by its key and
        // version 1, not through the test's container.
        Condition condition = DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(
                Reflection.getOrCreateKotlinClass(Condition.class), new ConditionInfo.Key("Core.Location.Permissions", 1), new ArgumentsHolder()));
        // The condition's parameters are given as a parsed JSON element carrying the authorized
        // flag.
        return condition.isSatisfied(StartPathTest.get(Json.class).parseToJsonElement("{\"authorized\": " + authorized + "}"));
    }
}
