/*
 * Runs the app's ticket and magic-link login flows end to end against a TicketingServer started on
 * a free port. Each test's app reaches that server through the apiUrl parameter of its start or
 * deep link. Before each test the server gets one member holding a live ticket and a cancelled
 * ticket. After each test the activity is destroyed, the server is stopped and the static root
 * fragment is cleared. Tests either drive the login page through the UI or call requestMagicLink,
 * which asks the MemberProvider directly and reads the link back from the server's outbox, and
 * then open that link as a deep link.
 */
package app.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.lifecycle.ViewModel;

import app.conditions.Condition;
import app.dependency.ArgumentsHolder;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.rootview.RootViewState;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.ticketing.providers.calrerel.login.conditions.CalrerelLoggedInCondition;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import persistence.CalrerelScope;
import start.AppDriver;
import start.HostApplication;
import ticketingserver.TicketingServer;
import ui.MemberProvider;

/**
 * The tickets and the magic-link login through the started app, against the stand-in Calrerel
 * server on a free localhost port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class TicketsTest {
    /**
     * The logged-out prompt on the tickets screen, used both to wait for that state and to assert
     * it.
     */
    private static final String LOGGED_OUT = "Log in to see your tickets.";

    private TicketingServer server;
    private AppDriver app;

    @Before
    public void startServer() throws Exception {
        RootViewState.currentFragment.setValue(null);
        // Port 0 lets the server take any free port, and baseUrl() then gives the address the app
        // must be pointed at.
        server = new TicketingServer("calrerel-local-api-key", "event").start(0);
        server.addMember("ada@example.com");
        server.addTicket("ada@example.com", "Day pass", "T-1", false);
        // T-2 is added with the flag set to true, and the tests expect it never to appear in the
        // list while T-1 does.
        server.addTicket("ada@example.com", "Cancelled pass", "T-2", true);
    }

    @After
    public void stop() {
        if (app != null) {
            app.controller.pause().stop().destroy();
        }
        server.stop();
        RootViewState.currentFragment.setValue(null);
    }

    private static <T> T get(Class<T> type, Object tag) {
        // Resolves through the app's service locator by Kotlin class and tag, then unwraps the
        // result; the tag picks among several bindings of one type, as with the ViewModel bound
        // under MemberProvider's class.
        return DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(Reflection.getOrCreateKotlinClass(type), tag, new ArgumentsHolder()));
    }

    /** Opens the tickets screen, logged out. */
    private void openTickets() {
        app = AppDriver.start("eventapp://tickets?apiUrl=" + server.baseUrl());
        app.waitUntil(() -> app.screen().contains(LOGGED_OUT));
    }

    /** Asks for a magic link as the login page does, and returns the link the server sent. */
    private String requestMagicLink(String email) throws Exception {
        // The MemberProvider is bound as a ViewModel tagged with its own class, hence the lookup
        // by ViewModel and the cast.
        MemberProvider member = (MemberProvider) get(ViewModel.class, MemberProvider.class);
        // runBlocking waits for the suspending send; the third argument is the login link the
        // magic link leads back to, carrying the same apiUrl so the app logs in against this
        // server.
        boolean sent = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> member.sendMagicLink(email, server.baseUrl(), "eventapp://calrerel-login?apiUrl=" + server.baseUrl(), continuation));
        assertTrue(sent);
        List<String> outbox = server.outbox(email);
        // The last entry is the link just sent, because earlier requests in the same test stay in
        // the outbox.
        return outbox.get(outbox.size() - 1);
    }

    private static AlertDialog latestDialog(String message) {
        // Fails unless a dialog is showing now and its message matches exactly, then returns the
        // dialog so the caller can press or dismiss it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void aMemberLogsInByMagicLinkSeesTheirTicketsAndLogsOut() {
        app = AppDriver.start("eventapp://my-tickets?apiUrl=" + server.baseUrl());
        app.waitUntil(() -> app.screen().contains("Log in with your email"));
        // Mixed case and surrounding spaces; the lower-case, trimmed address receiving the link
        // shows the input is normalized before sending.
        app.type("@email_input", " Ada@Example.com ");
        app.tap("Send link");
        app.waitUntil(() -> app.screen().contains("Check your inbox"));
        List<String> outbox = server.outbox("ada@example.com");
        // Exactly one link, so one tap sent one request.
        assertEquals(1, outbox.size());

        // The outbox entry is the link itself, opened the way the system would open it.
        app.openLink(outbox.get(0));
        app.waitUntil(() -> app.screen().contains("Day pass"));
        String screen = app.screen();
        // The live ticket shows, the cancelled one doesn't, and the logged-out prompt is gone.
        assertTrue(screen, screen.contains("T-1") && !screen.contains("Cancelled pass") && !screen.contains(LOGGED_OUT));
        // Pushed, not presented: the toolbar hides its close item.
        assertFalse(screen, screen.contains("Close"));

        app.tap("@logout_button_menu_item");
        // Only the positive button of the confirmation logs out; after it the tickets must be gone
        // from the screen.
        latestDialog("Do you want to log out? Your tickets will be removed from this device.")
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.waitUntil(() -> app.screen().contains(LOGGED_OUT));
        assertFalse(app.screen().contains("Day pass"));
    }

    @Test
    public void aLinkThatCannotBeSentShowsAnErrorAndASentOneCanBeSentAgain() {
        app = AppDriver.start("eventapp://my-tickets?apiUrl=" + server.baseUrl());
        app.waitUntil(() -> app.screen().contains("Log in with your email"));
        // An address with no member on the server, so the send fails.
        app.type("@email_input", "nobody@example.com");
        app.tap("Send link");
        // The failure appears as an alert rather than as screen text, so the wait polls the
        // dialog.
        app.waitUntil(() -> latestDialogShows("The link could not be sent to this email."));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(app.screen().contains("Log in with your email"));

        app.type("@email_input", "ada@example.com");
        app.tap("Send link");
        app.waitUntil(() -> app.screen().contains("Check your inbox"));
        app.tap("Send the link again");
        app.waitUntil(() -> app.screen().contains("We sent you a new link to log in."));
        // Two links for one member: the first send plus the resend.
        assertEquals(2, server.outbox("ada@example.com").size());
        app.tap("Use another email");
        assertTrue(app.find("@email_input") != null);
    }

    @Test
    public void aMagicLinkLogsInOnceAndARefusedTokenShowsAnError() throws Exception {
        openTickets();
        String link = requestMagicLink("ada@example.com");

        // Replaces only the token value with one the server never issued; \w+ matches up to the
        // next non-word character, so the rest of the link stays as sent.
        app.openLink(link.replaceAll("token=\\w+", "token=tforged"));
        app.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Dismissed so that the wait at the end of the test can only be satisfied by a new dialog
        // showing the same message.
        latestDialog("This login link is not valid any more. Ask for a new one.").dismiss();
        assertTrue(app.screen().contains(LOGGED_OUT));

        // The genuine link still logs in after the forged one was refused.
        app.openLink(link);
        app.waitUntil(() -> app.screen().contains("Day pass"));
        app.tap("@logout_button_menu_item");
        latestDialog("Do you want to log out? Your tickets will be removed from this device.")
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.waitUntil(() -> app.screen().contains(LOGGED_OUT));

        // The same link again: its time-token has been used.
        app.openLink(link);
        app.waitUntil(() -> latestDialogShows("This login link is not valid any more. Ask for a new one."));
        assertTrue(app.screen().contains(LOGGED_OUT));
    }

    /**
     * The non-asserting form of latestDialog: it returns false instead of failing, so waitUntil
     * can poll it until the dialog appears.
     */
    private static boolean latestDialogShows(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && message.equals(shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void aServerErrorShowsTheErrorStateUntilARefreshLoadsTheTickets() throws Exception {
        openTickets();
        app.openLink(requestMagicLink("ada@example.com"));
        app.waitUntil(() -> app.screen().contains("Day pass"));

        // With the server down, a fresh tickets screen can't load.
        server.setDown(true);
        // Back leaves the tickets screen, so the link below opens a new one that loads again.
        app.back();
        app.openLink("eventapp://tickets?apiUrl=" + server.baseUrl());
        app.waitUntil(() -> app.screen().contains("Your tickets could not be loaded."));
        assertFalse(app.screen().contains("Day pass"));

        server.setDown(false);
        // Refresh retries on the same screen once the server answers again.
        app.tap("Refresh");
        app.waitUntil(() -> app.screen().contains("Day pass"));
        assertFalse(app.screen().contains("Your tickets could not be loaded."));
    }

    @Test
    public void aMemberWithoutTicketsSeesTheEmptyState() throws Exception {
        // A member with no tickets added, so a successful load comes back empty.
        server.addMember("bob@example.com");
        openTickets();
        app.openLink(requestMagicLink("bob@example.com"));
        app.waitUntil(() -> app.screen().contains("You have no tickets yet."));
        assertFalse(app.screen().contains(LOGGED_OUT));
    }

    @Test
    public void theLoggedInConditionFollowsTheMemberTokenAndClearsTheLoginDataWhenItDoesNotHold() {
        openTickets();
        // The condition registered under CalrerelLoggedInCondition's key, checked below against
        // JSON asking for either the logged-in or the logged-out state.
        Condition condition = get(Condition.class, CalrerelLoggedInCondition.conditionKey);
        Json json = get(Json.class, Unit.INSTANCE);
        // A scope over the same project storage the app uses, so values set here are the ones the
        // condition reads.
        CalrerelScope scope = new CalrerelScope(get(LocalStorageUrlSubstitutor.class, Unit.INSTANCE).projectStorage);

        // No token is stored yet, so asking for logged out holds.
        assertTrue(condition.isSatisfied(json.parseToJsonElement("{\"isLoggedIn\":false}")));
        scope.loginData().set("{\"pending\":true}");
        // Asking for logged in with no token fails, and that failing check also clears the pending
        // login data, as the next line shows.
        assertFalse(condition.isSatisfied(json.parseToJsonElement("{\"isLoggedIn\":true}")));
        assertEquals(null, scope.loginData().get());

        // A token of only spaces counts as no token.
        scope.loginToken().set("   ");
        assertFalse(condition.isSatisfied(json.parseToJsonElement("{\"isLoggedIn\":true}")));
        scope.loginToken().set("member-token");
        assertTrue(condition.isSatisfied(json.parseToJsonElement("{\"isLoggedIn\":true}")));
    }
}
