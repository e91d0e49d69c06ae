/*
 * Opens the home page by deep link in a started app. Through rendered text and real touch events,
 * it checks that widgets show their content. It also checks that buttons, cards, images and ads
 * route to the features they link and report the expected tracking events. Touch-driven widgets
 * debounce taps against the device uptime, so each synthetic tap first advances Robolectric's
 * clock. Every test clears the static root fragment before starting, and in finally destroys the
 * activity and clears the root again.
 */
package app.widgetcollection;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.events.EventTracker;
import app.container.BindingType;
import app.dependency.Registrar;
import app.main.StartPathTest;
import metrics.aggregate.TrackingTest;
import com.allevan.starwarscelebration.R;
import kotlin.jvm.JvmClassMappingKt;

import app.rootview.RootViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import start.AppDriver;
import start.HostApplication;

/**
 * The widget collection page as a user reaches it: the home link opens the bundled content's home
 * collection, which shows its widgets' texts; its schedule button routes to the feature it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class WidgetCollectionPageTest {
    @Test
    public void theHomeLinkShowsTheWidgetsAndAButtonOpensItsRoute() {
        // Sends Robolectric's log output to standard output.
        ShadowLog.stream = System.out;
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start("eventapp://home");
        try {
            app.waitUntil(() -> app.screen().contains("Welcome to the event"));
            String screen = app.screen();
            assertTrue(screen, screen.contains("Everything for your visit")
                    && screen.contains("Find the schedule, the stages and the latest news here.")
                    && screen.contains("Open the schedule"));
            app.tap("Open the schedule");
            // The button's route opens a feature whose text names the home page as its origin, and
            // Schedule shows there too.
            app.waitUntil(() -> app.screen().contains("Opened from the home page"));
            assertTrue(app.screen(), app.screen().contains("Schedule"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    /** A touch-driven widget further down the page follows its link through the links config. */
    @Test
    public void aTouchOnTheImageWithLabelWidgetOpensTheFeatureOfItsLink() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start("eventapp://home");
        try {
            app.waitUntil(() -> app.screen().contains("Welcome to the event"));
            RecyclerView list = (RecyclerView) app.find("@widgetCollectionRecyclerView");
            // The widget sits near the end of the list, so the RecyclerView is scrolled there and
            // settled before the label is searched.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            app.settle();
            // The view two parents up from the label is the one this test treats as the card and
            // sends the touch to.
            View stages = (View) app.find("Where every show takes place").getParent().getParent();
            // Taps are debounced by a second of the device's uptime, which under Robolectric starts near zero.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            long now = SystemClock.uptimeMillis();
            // A down and then an up 50 ms later at the same point make one tap.
            stages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
            stages.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));
            app.settle();
            app.waitUntil(() -> app.screen().contains("From the stages card"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    /**
     * The links collection, the image collection and the card ad follow their routes and are
     * tracked; the image collection's main stage opens the location detail with its widget section.
     */
    @Test
    public void aLinkAnImageOfTheCollectionAndTheCardAdFollowTheirRoutesAndAreTracked() {
        RootViewState.currentFragment.setValue(null);
        // Synchronized because the tracker may record from another thread while the waits read the
        // list.
        List<String> tracked = Collections.synchronizedList(new ArrayList<>());
        // Binds EventTracker as a singleton under the tag test before the app starts; the recorder
        // built by TrackingTest adds event names to tracked, which the waits below read.
        StartPathTest.get(Registrar.class).bind(JvmClassMappingKt.getKotlinClass(EventTracker.class), BindingType.SINGLETON, "test",
                (resolver, arguments) -> TrackingTest.recorder(tracked));
        AppDriver app = AppDriver.start("eventapp://home");
        try {
            app.waitUntil(() -> app.screen().contains("Quick links"));
            // Moves past the tap debounce before the first click.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            ((View) app.find("Search").getParent()).findViewById(R.id.linkItemButton).performClick();
            // Waits for both the search input and the tracked tap, since the event may be recorded
            // after the screen appears.
            app.waitUntil(() -> app.find("@search_input_text") != null && tracked.contains("widget/tap search"));

            app.openLink("eventapp://collection?name=venue");
            app.waitUntil(() -> app.screen().contains("Around the venue"));
            // The touch goes to the label's parent, the Main Stage image item of the collection.
            touch(app, (View) app.find("Main Stage").getParent());
            app.waitUntil(() -> app.screen().contains("Tonight on the main stage: the opening concert.") && tracked.contains("widget/tap main_stage"));
            app.tap("See tonight's program");
            app.waitUntil(() -> app.screen().contains("From the location"));

            app.back();
            app.back();
            // Two backs leave the location detail and the venue collection, returning home, where
            // the card ad shows and its impression is tracked.
            app.waitUntil(() -> app.find("@cardView") != null && tracked.contains("ad_impression festival_pass"));
            touch(app, (View) app.find("@cardView").getParent());
            app.waitUntil(() -> app.screen().contains("From the card ad") && tracked.contains("ad_tap festival_pass"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    /** A tap as the touch screen sends it (down, then up), a debounce period after the last. */
    private static void touch(AppDriver app, View view) {
        // Each call moves the clock two seconds, past the one-second debounce, so consecutive
        // touches in one test are not swallowed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));
        // Lets the app process the tap before the caller starts waiting.
        app.settle();
    }
}
