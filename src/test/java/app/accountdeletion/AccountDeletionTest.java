/*
 * Each test starts a local server on port 8791, opens the account deletion link and waits for its
 * title. Teardown destroys the activity, resets the shared fragment and stops the server. One test
 * expects a sent request and a disabled button. The other expects a refusal and a button that
 * works again.
 */
package app.accountdeletion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.rootview.RootViewState;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pelvaliaserver.PelvaliaServer;
import start.AppDriver;
import start.HostApplication;

/** The account deletion screen, reached by its link, against the stand-in Pelvalia server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AccountDeletionTest {
    private PelvaliaServer server;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        server = new PelvaliaServer(8791).start();
        RootViewState.currentFragment.setValue(null);
        app = AppDriver.start((String) null);
        app.openLink("eventapp://accountdeletion");
        app.waitUntil(() -> app.screen().contains("Delete my account"));
    }

    @After
    public void tearDown() {
        app.controller.pause().stop().destroy();
        RootViewState.currentFragment.setValue(null);
        server.stop();
    }

    @Test
    public void theEmailTypedInIsSentWithTheLocaleAndTheInstallationId() {
        // An attendee is registered with the email typed below, so a successful deletion shows as
        // this map becoming empty.
        server.attendees.put("r1", "{\"email\":\"ana@example.org\"}");
        app.type("@account_deletion_email", "ana@example.org");
        app.tap("@account_deletion_button");
        app.waitUntil(() -> app.screen().contains("Your request was sent"));

        Map<String, String> request = server.deletions.get(0);
        assertEquals("ana@example.org", request.get("email"));
        // The installation id sent must equal the device id held in the project storage.
        assertEquals(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage.getDeviceId().getValue(), request.get("installation_id"));
        assertFalse(request.get("locale").isEmpty());
        assertTrue(server.attendees.isEmpty());
        // After success the button stays disabled, so the same request is not sent twice.
        assertFalse(app.find("@account_deletion_button").isEnabled());
    }

    @Test
    public void aRequestTheServiceRefusesIsShownAsAFailureAndCanBeSentAgain() {
        // The tap comes with the email field empty and no attendee registered.
        app.tap("@account_deletion_button");
        app.waitUntil(() -> app.screen().contains("could not be sent"));

        // The server recorded no deletion, and the button is enabled again so the user can retry.
        assertTrue(server.deletions.isEmpty());
        assertTrue(app.find("@account_deletion_button").isEnabled());
    }
}
