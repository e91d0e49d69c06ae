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

/** The search screen as a user opens it from its link and types a misspelt query. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SearchStartTest {

    @Test
    public void aMisspeltQueryFindsTheLocation() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start("eventapp://search");
        try {
            app.waitUntil(() -> app.screen().contains("Main Stage"));
            app.type("@search_input_text", "acustik");
            app.waitUntil(() -> !app.screen().contains("Main Stage"));
            assertTrue(app.screen(), app.screen().contains("Acoustic Tent"));
            assertFalse(app.screen(), app.screen().contains("Food Court"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
