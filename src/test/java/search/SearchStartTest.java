/*
 * Starts the app straight on the search screen by its deep link and types into the search field
 * through AppDriver, each query replacing the previous text. Every check waits for the old results
 * to leave the screen before asserting on the new ones, since the results update after the text
 * changes.
 */
package search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.rootview.RootViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;

/** The search screen as a user opens it from its link and types misspelt queries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SearchStartTest {

    @Test
    public void misspeltQueriesFindALocationAndAnActivity() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start("eventapp://search");
        try {
            // Before anything is typed, the list already holds Food Court.
            app.waitUntil(() -> app.screen().contains("Food Court"));
            app.type("@search_input_text", "acustik");
            app.waitUntil(() -> !app.screen().contains("Food Court"));
            assertTrue(app.screen(), app.screen().contains("Acoustic Tent"));
            // The activities of the event content are searched too.
            app.type("@search_input_text", "consert");
            app.waitUntil(() -> app.screen().contains("Concerts"));
            assertFalse(app.screen(), app.screen().contains("Acoustic Tent"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
