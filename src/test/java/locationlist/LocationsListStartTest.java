/*
 * Starts the whole app with no link, opens the Info tab and reads the location names from the text
 * the driver gives for the screen. It then picks "Stages" in the kind filter and checks that
 * opening a location's detail and going back keeps the narrowed list.
 * RootViewState.currentFragment is reset before and after, so a fragment left by one test does not
 * carry into the next.
 */
package locationlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.rootview.RootViewState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;

/** The Info tab's locations list: the venue's locations by name, narrowed by its filter; a tap opens the detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "h640dp")
public class LocationsListStartTest {

    private static List<String> names(String screen) {
        List<String> names = new ArrayList<>();
        for (String line : screen.split("\n")) {
            if (line.endsWith("@location_item_name")) names.add(line.substring(0, line.indexOf("  @")));
        }
        return names;
    }

    @Test
    public void theInfoTabListsTheLocationsByNameAndTheFilterNarrowsThem() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            app.waitUntil(() -> app.screen().contains("Info"));
            app.tap("Info");
            app.waitUntil(() -> app.screen().contains("Main Stage"));
            // All four locations, in alphabetical order.
            assertEquals(List.of("Acoustic Tent", "Food Court", "Info Point", "Main Stage"), names(app.screen()));
            app.tap("Kind of place ▾");
            app.tap("Stages");
            // Going back closes the filter picker, and the list is now narrowed to the two stages.
            app.back();
            assertEquals(List.of("Acoustic Tent", "Main Stage"), names(app.screen()));
            app.tap("Main Stage");
            assertTrue(app.screen(), app.screen().contains("North lawn"));
            app.back();
            // After the Main Stage detail ("North lawn") and a return, the list still shows only
            // the stages.
            assertEquals(List.of("Acoustic Tent", "Main Stage"), names(app.screen()));
        } finally {
            // Runs even when an assertion fails, so the activity is always torn down.
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
