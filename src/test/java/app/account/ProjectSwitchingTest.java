/*
 * Starts the app at the project switcher link, pointed at a local OTA server on a free port. In
 * the first test the server publishes project "other", so choosing it and switching loads its
 * welcome text and makes it current. In the second test the server is stopped before the app
 * starts, so the switch fails.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.content.manager.AppConfigProvider;
import app.main.StartPathTest;
import app.ota.OtaUpdateStartTest;
import app.rootview.RootViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import otaserver.OtaServer;
import start.AppDriver;
import start.HostApplication;

/**
 * The project switcher page of eventapp://projectsserver lists both projects with their dates; choosing the other one
 * and switching applies its content from the OTA server; with the server gone, the error dialog shows and the app
 * stays on its project.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ProjectSwitchingTest {
    @Test
    public void theChosenProjectIsSwitchedTo() throws Exception {
        // Port 0 lets the system choose a free port, which the link reads back through port().
        OtaServer server = new OtaServer(0, null).start();
        server.publishFolder("other", 1, OtaUpdateStartTest.CONTENT,
                "Welcome to the event", "Welcome to the other event", "/ota/event/", "/ota/other/");
        // currentFragment is static, so a fragment left by an earlier test is cleared first.
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start("eventapp://projectsserver?port=" + server.port());
        try {
            app.waitUntil(() -> app.screen().contains("The other event"));
            assertTrue(app.screen(), app.screen().contains("10 Sep 2026 - 12 Sep 2026"));
            app.tap("The other event");
            app.tap("Switch event");
            app.waitUntil(() -> app.screen().contains("Welcome to the other event"));
            assertEquals("other", StartPathTest.get(AppConfigProvider.class).getCurrentProject());
        } finally {
            // The activity is taken through pause, stop and destroy, and the shared fragment is
            // reset, before the server stops.
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
            server.stop();
        }
    }

    @Test
    public void aFailedSwitchShowsTheErrorAndStays() throws Exception {
        OtaServer server = new OtaServer(0, null).start();
        // Stopping right after start leaves a port that no longer answers, while the link still
        // names it.
        server.stop();
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start("eventapp://projectsserver?port=" + server.port());
        try {
            // The other project is listed even with the server gone, so only the switch itself
            // reaches it.
            app.waitUntil(() -> app.screen().contains("The other event"));
            app.tap("The other event");
            app.tap("Switch event");
            app.waitUntil(() -> app.screen().contains("An error occurred"));
            app.tap("OK");
            // The test waits for the progress text to go before reading the project, so it reads
            // the state after the failed switch.
            app.waitUntil(() -> !app.screen().contains("Switching event"));
            assertEquals("event", StartPathTest.get(AppConfigProvider.class).getCurrentProject());
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
