/*
 * Two tests cover the service manager. One starts the router as the app does and waits for the
 * bundled content to enable the analytics tracker. The other pushes ServicesConfiguration values
 * into a holder's state flow and records every setActive call made on two registrations. The
 * recorded lists pin down the rule: a service absent from the configuration is set inactive on
 * each emission, a newly present one takes its start flag, and one that stays present gets no
 * call. The local waitUntil idles the main looper between checks, so work posted there can run.
 */
package app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import analytics.events.FirebaseEventTracker;
import analytics.events.TrackingAspect;

import app.main.StartPathTest;

import com.allevan.core.services.manager.ServicesConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import session.RouteNavigator;
import start.HostApplication;

/** The services the content turns on and off, and the rules the service manager follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ServicesTest {
    @Test
    public void theBundledContentStartsTrackingAtLaunch() throws InterruptedException {
        RouteNavigator router = StartPathTest.get(RouteNavigator.class);
        // runBlocking holds the test thread until the router's start completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> router.start(continuation));
        FirebaseEventTracker tracker = (FirebaseEventTracker) StartPathTest.get(TrackingAspect.class).tracker;
        // The tracker may be enabled only after start returns, hence the wait.
        waitUntil(() -> tracker.enabled);
    }

    @Test
    public void aServiceFollowsItsStartFlagOnlyWhenItIsNewlyEnabledAndIsOffWhileDisabled() {
        Registration firebase = new Registration("firebase");
        Registration push = new Registration("onesignal");
        ServicesConfigurationHolder holder = new ServicesConfigurationHolder();
        // Constructing the manager is enough: it follows the holder's flow on its own, as the
        // later setValue calls show.
        new ConcreteServiceManager(List.of(firebase, push), holder, null, 4);
        // With no configuration yet, both services are first set inactive.
        waitUntil(() -> firebase.states.equals(List.of(false)) && push.states.equals(List.of(false)));

        holder.stateFlow.setValue(configuration(Map.of("firebase", true)));
        // push is absent or newly present at every step, so it gets one call per emission. Its
        // list size therefore counts how many emissions the manager has handled.
        waitUntil(() -> push.states.size() == 2);
        assertEquals(List.of(false, true), firebase.states);
        assertEquals(List.of(false, false), push.states);

        // Still enabled: firebase keeps its state though its flag now says otherwise.
        holder.stateFlow.setValue(configuration(Map.of("firebase", false, "onesignal", true)));
        waitUntil(() -> push.states.size() == 3);
        assertEquals(List.of(false, true), firebase.states);
        assertEquals(List.of(false, false, true), push.states);

        // Removed from the map, firebase is set inactive again.
        holder.stateFlow.setValue(configuration(Map.of()));
        waitUntil(() -> push.states.size() == 4);
        assertEquals(List.of(false, true, false), firebase.states);

        // Enabled again, it counts as new and follows its flag.
        holder.stateFlow.setValue(configuration(Map.of("firebase", true)));
        waitUntil(() -> push.states.size() == 5);
        assertEquals(List.of(false, true, false, true), firebase.states);
    }

    private static ServicesConfiguration configuration(Map<String, Boolean> startAtLaunch) {
        // An entry in the map enables a service, and its value is that service's start-at-launch
        // flag.
        Map<String, ServicesConfiguration.Settings> services = new java.util.HashMap<>();
        startAtLaunch.forEach((name, start) -> services.put(name, new ServicesConfiguration.Settings(start)));
        return new ServicesConfiguration(services);
    }

    private static final class Registration implements ServiceRegistration {
        final ServiceAspect aspect;
        /**
         * Synchronized because setActive arrives from the manager's thread while the test thread
         * reads the list.
         */
        final List<Boolean> states = java.util.Collections.synchronizedList(new ArrayList<>());

        Registration(String name) {
            aspect = new ServiceAspect(name);
        }

        @Override
        public ServiceAspect getAspect() {
            return aspect;
        }

        @Override
        public void setActive(boolean active) {
            states.add(active);
        }
    }

    /**
     * Fails the test with "timed out" after 10 seconds instead of returning.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
