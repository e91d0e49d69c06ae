/*
 * Two paths into tracking. The first binds a recording EventTracker into the container before the
 * app starts, so taps on a tab and on a home widget reach it. The second builds a
 * FirebaseEventTracker over a proxy AppConfigProvider that counts getContent calls and hands it to
 * a ConcreteServiceManager through a TrackingAspect. It then switches the services configuration
 * on and off in the holder's state flow. The app field lets the @After method tear the app down
 * even after a failure.
 */
package metrics.aggregate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import analytics.events.EventTracker;
import analytics.events.FirebaseEventTracker;
import analytics.events.TrackingAspect;

import app.analytics.EventName;
import app.analytics.EventParameter;
import app.container.BindingType;
import app.content.manager.AppConfigProvider;
import app.dependency.Registrar;
import app.main.StartPathTest;
import app.services.ConcreteServiceManager;
import app.services.ServicesConfigurationHolder;

import com.allevan.core.services.manager.ServicesConfiguration;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.rootview.RootViewState;

import start.AppDriver;
import start.HostApplication;

/** Taps reach every tracker the container holds, and the services config turns tracking off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class TrackingTest {
    /** A tracker that writes each tracked event as "name itemName" into the list. */
    public static EventTracker recorder(List<String> tracked) {
        // enable and disable do nothing, so this recorder records whatever the services
        // configuration says. A missing itemName is written as "null".
        return new EventTracker() {
            @Override
            public void track(EventName eventName, Map<EventParameter, String> parameters) {
                tracked.add(eventName.eventName + " " + parameters.get(EventParameter.itemName));
            }

            @Override
            public void enable() {
            }

            @Override
            public void disable() {
            }
        };
    }

    /**
     * Set only by the first test. It stays null in the second, which never starts the app.
     */
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.controller.pause().stop().destroy();
        }
        RootViewState.currentFragment.setValue(null);
    }

    @Test
    public void aTappedTabAndATappedWidgetReachEachTracker() {
        // Synchronized, because tracked events may be added on another thread than the one polling
        // the list.
        List<String> tracked = Collections.synchronizedList(new ArrayList<>());
        EventTracker recorder = recorder(tracked);
        // The binding is made before AppDriver.start, so the trackers the app resolves include the
        // recorder. The singleton binding hands out the same instance each time.
        StartPathTest.get(Registrar.class).bind(JvmClassMappingKt.getKotlinClass(EventTracker.class), BindingType.SINGLETON, "test",
                (resolver, arguments) -> recorder);

        app = AppDriver.start((String) null);
        app.tap("Program");
        // The tab is tracked under its title's key, which stays the same in every language.
        app.waitUntil(() -> tracked.contains("tab_bar/tab_tap tabbar.program"));
        app.tap("Home");
        app.tap("Open the schedule");
        // Only the event-name prefix is checked for the widget tap.
        app.waitUntil(() -> tracked.stream().anyMatch(event -> event.startsWith("widget/tap")));
    }

    @Test
    public void withTrackingOffTheFirebaseTrackerDropsEvents() {
        AtomicInteger reads = new AtomicInteger();
        // The tracker reads the content (for its group id) only for an event it sends on.
        AppConfigProvider content = (AppConfigProvider) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AppConfigProvider.class},
                (proxy, method, args) -> {
                    // Only getContent is counted; every proxied method returns null.
                    if (method.getName().equals("getContent")) {
                        reads.incrementAndGet();
                    }
                    return null;
                });
        FirebaseEventTracker tracker = new FirebaseEventTracker(content);
        ServicesConfigurationHolder holder = new ServicesConfigurationHolder();
        // The manager is not kept; it is created so that the configuration in the holder reaches
        // the TrackingAspect and, through it, the tracker.
        new ConcreteServiceManager(List.of(new TrackingAspect(tracker)), holder, null, 4);

        // A "firebase" entry with settings true turns the tracker on. waitUntil idles the main
        // looper until the change has been applied.
        holder.stateFlow.setValue(new ServicesConfiguration(Map.of("firebase", new ServicesConfiguration.Settings(true))));
        waitUntil(() -> tracker.enabled);
        tracker.track(new EventName("widget/tap"), Map.of(EventParameter.itemName, "Open the schedule"));
        // One event sent on means exactly one content read.
        assertEquals(1, reads.get());

        // An empty map has no "firebase" entry, which turns the tracker off.
        holder.stateFlow.setValue(new ServicesConfiguration(Map.of()));
        waitUntil(() -> !tracker.enabled);
        tracker.track(new EventName("widget/tap"), Map.of(EventParameter.itemName, "Open the schedule"));
        // The count stays at 1, so the disabled tracker dropped the event before reading the
        // content.
        assertEquals(1, reads.get());
    }

    /**
     * Polls for up to 10 seconds. Each round runs the work queued on the Robolectric main looper
     * and then sleeps 10 ms. Once the deadline passes, the test fails with "timed out", and an
     * interruption becomes an AssertionError.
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
