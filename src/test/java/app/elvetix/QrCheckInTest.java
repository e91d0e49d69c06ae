/*
 * Runs the QR check-in scanner against a local CheckInServer. setUp starts a server with one
 * attendee token and one module, grants the camera permission and starts the app; tearDown
 * destroys the activity and stops the server. openScanner opens the check-in link with the
 * server's URL, session "s1" and a token, then waits for the camera preview. Each test feeds a
 * decoded code to the scanner and checks the screen, what the server recorded and what
 * CheckInSession keeps.
 */
package app.elvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import app.main.StartPathTest;
import app.rootview.RootViewState;

import checkinserver.CheckInServer;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;

/** The QR check-in scanner, opened by its link, against the stand-in check-in API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class QrCheckInTest {
    private CheckInServer server;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port, so the link must use server.url(). The server
        // knows token "t1" and module "m1".
        server = new CheckInServer(0).attendee("t1", "Ana").module("m1").start();
        // Without the camera permission the preview would not start, and openScanner would wait
        // for it forever.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RootViewState.currentFragment.setValue(null);
        app = AppDriver.start((String) null);
    }

    @After
    public void tearDown() {
        app.controller.pause().stop().destroy();
        RootViewState.currentFragment.setValue(null);
        server.stop();
    }

    private ElvetixFragment openScanner(String token) {
        app.openLink("eventapp://checkin?checkinUrl=" + server.url() + "&session=s1&token=" + token);
        // scanner() is checked for null first because the fragment may not be shown yet.
        app.waitUntil(() -> scanner() != null && scanner().getCodeScanner().isPreviewActive());
        return scanner();
    }

    private ElvetixFragment scanner() {
        return app.shownScanner();
    }

    @Test
    public void aScannedModuleIsCheckedInAndTheSuccessSheetShows() {
        // decoded returns true for a code it accepts.
        assertTrue(openScanner("t1").getCodeScanner().decoded("moduleID=m1"));
        app.waitUntil(() -> app.screen().contains("You are checked in."));

        // The server records the checked-in attendee's name under the module and session.
        assertEquals(Collections.singletonList("Ana"), server.checkedIn("m1", "s1"));
    }

    @Test
    public void aCheckInTheApiRefusesShowsTheFailureAndKeepsTheSession() {
        // The server was given no module named "closed", so it refuses the check-in.
        openScanner("t1").getCodeScanner().decoded("moduleID=closed");
        app.waitUntil(() -> app.screen().contains("Check-in failed"));

        assertTrue(server.checkedIn("closed", "s1").isEmpty());
        // After a refused module, CheckInSession keeps the token.
        assertEquals("t1", StartPathTest.get(CheckInSession.class).token().get());
    }

    @Test
    public void anUnknownTokenIsRefusedAndForgotten() {
        // "wrong" is not a token the server knows, so the check-in fails for the token itself.
        openScanner("wrong").getCodeScanner().decoded("moduleID=m1");
        app.waitUntil(() -> app.screen().contains("Check-in failed"));
        // The error shows for 3 s (on the main looper's clock), then the scanner runs again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the idle time, both the token and the session are cleared, and the preview is
        // active again.
        app.waitUntil(() -> StartPathTest.get(CheckInSession.class).token().get() == null && scanner().getCodeScanner().isPreviewActive());

        assertTrue(server.checkedIn("m1", "s1").isEmpty());
        assertNull(StartPathTest.get(CheckInSession.class).sessionId().get());
    }

    @Test
    public void aScannedDeepLinkOpensItsFeature() {
        // A "deeplink=" payload is not a check-in: it opens the linked feature, here the account
        // deletion screen.
        openScanner("t1").getCodeScanner().decoded("deeplink=eventapp://accountdeletion");
        app.waitUntil(() -> app.screen().contains("Delete my account"));
    }
}
