package app.widgetcollection;

import static org.junit.Assert.assertTrue;

import app.rootview.RootViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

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
            app.waitUntil(() -> app.screen().contains("Opened from the home page"));
            assertTrue(app.screen(), app.screen().contains("Schedule"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
