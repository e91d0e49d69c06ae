/*
 * Runs the whole app against a local InboxServer started on a free port. The server is filled with
 * two en-US items, one without a route and one carrying a routeLink. The app is opened with a deep
 * link that carries the server's port. The test waits for the list to render, then checks the
 * order of the items and what tapping each one does. Static fragment state and the server are
 * reset in finally, so later tests start clean.
 */
package app.inbox;

import static org.junit.Assert.assertTrue;

import app.rootview.RootViewState;

import inboxserver.InboxServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HostApplication;

/** The inbox opened by its link, with the stand-in inbox server on a free port: its items, and a tap that follows one's route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class InboxStartTest {
    @Test
    public void theInboxShowsTheServersNotificationsAndATapFollowsItsRoute() throws Exception {
        // Port 0 lets the server take a free port, which server.port() reports for the link below.
        InboxServer server = new InboxServer(0, "notification-inbox-local-api-key", "event", null).start();
        server.add("en-US", "{\"id\":\"1\",\"title\":\"Doors open\",\"message\":\"Hall A is open\",\"date\":\"2026-06-01T09:00:00Z\"}");
        server.add("en-US", "{\"id\":\"2\",\"title\":\"Keynote moved\",\"date\":\"2026-06-02T10:00:00Z\","
                + "\"onTap\":{\"routeLink\":\"eventapp://sample?title=Keynote&label=From%20the%20inbox\",\"analytics\":{\"itemId\":\"2\"}}}");
        // currentFragment is static and shared between tests, so it is cleared before the start
        // and again afterwards.
        RootViewState.currentFragment.setValue(null);
        start.AppDriver app = start.AppDriver.start("eventapp://inboxserver?port=" + server.port());
        try {
            // Loading is asynchronous, so the screen is polled until the item added last is shown.
            app.waitUntil(() -> app.screen().contains("Keynote moved"));
            String screen = app.screen();
            // Both the title and the message of the first item are shown, and the screen no longer
            // contains "Welcome".
            assertTrue(screen, screen.contains("Doors open") && screen.contains("Hall A is open") && !screen.contains("Welcome"));
            // The newest first.
            assertTrue(screen, screen.indexOf("Keynote moved") < screen.indexOf("Doors open"));

            // A notification without a route opens nothing.
            app.tap("Doors open");
            // After the tap the inbox list is still on screen.
            assertTrue(app.screen().contains("Keynote moved"));

            app.tap("Keynote moved");
            // The %20 in the route's label is decoded to a space on the screen that opens.
            app.waitUntil(() -> app.screen().contains("From the inbox"));
        } finally {
            // The activity is taken through pause, stop and destroy before the server shuts down,
            // so the app does not request a server that has already gone.
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
            server.stop();
        }
    }
}
