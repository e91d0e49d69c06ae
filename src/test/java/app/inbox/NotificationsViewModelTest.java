/*
 * Exercises NotificationsViewModel over a NotificationsRepository built by hand from the started
 * app's parts, against a fresh InboxServer per test. Only the SecretsHolder is swapped between
 * tests. Each load blocks until loadNotifications finishes, then reads the state the view model
 * published. The cases check ordering and grouping by day in different time zones, items kept in
 * LocalStorage when the server is down, refusal of a wrongly signed request, emptying on an empty
 * inbox, and failure when the secret is missing.
 */
package app.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.content.manager.ContentSource;
import app.httpclient.HttpClient;
import app.httpclient.HttpException;
import app.localstorage.LocalStorage;
import app.main.StartPathTest;
import app.secrets.MissingSecretException;
import app.secrets.SecretsHolder;
import app.signing.RequestSigner;

import com.allevan.lorroren.inbox.Notifications;

import inboxserver.InboxServer;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HostApplication;

/** The inbox's rules against the stand-in inbox server: order, the offline items, and failures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class NotificationsViewModelTest {
    /**
     * The server is started with this secret, and the last tests show a request signed with any
     * other secret is refused.
     */
    private static final String SECRET = "notification-inbox-local-api-key";
    private InboxServer server;

    @Before
    public void startServer() throws Exception {
        // The server's project comes from the content the app loaded, so it matches what the app
        // asks for.
        server = new InboxServer(0, SECRET, StartPathTest.get(ContentSource.class).currentPayload(), null).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String url() {
        // The path ends in "en", the locale that add() files items under.
        return "http://localhost:" + server.port() + "/inbox/en";
    }

    private static NotificationsViewModel viewModel(SecretsHolder secrets) {
        // Everything except the secrets comes from the running app, so a test changes only the
        // secret.
        NotificationsRepository repository = new NotificationsRepository(StartPathTest.get(HttpClient.class),
                StartPathTest.get(Json.class), secrets, StartPathTest.get(RequestSigner.class), Dispatchers.getIO());
        return new NotificationsViewModel(repository, StartPathTest.get(LocalStorage.class));
    }

    private static NotificationsViewModel.NotificationsState load(NotificationsViewModel viewModel, String url) throws Exception {
        // runBlocking returns only after the load has finished, so the state read next is the
        // final one and not an intermediate one.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> NotificationsLoadingKt.loadNotifications(viewModel, url, continuation));
        return viewModel.stateFlow.getReplayCache().get(0);
    }

    private void add(String id, String date) throws Exception {
        server.add("en", "{\"id\":\"" + id + "\",\"title\":\"Title " + id + "\",\"date\":\"" + date + "\"}");
    }

    private static List<String> ids(Map<ZonedDateTime, List<Notifications.Notification>> byDay) {
        List<String> ids = new ArrayList<>();
        // Each entry becomes its local day plus "/" plus its id, in the map's iteration order, so
        // the assertions check the order as well as the contents.
        byDay.forEach((day, items) -> items.forEach(item -> ids.add(day.toLocalDate() + "/" + item.getId())));
        return ids;
    }

    @Test
    public void fetchedNotificationsAreGroupedByDayNewestFirst() throws Exception {
        add("a", "2026-06-01T09:00:00Z");
        // 08:00+02:00 is 06:00Z, which places b between c and d by instant.
        add("b", "2026-06-02T08:00:00+02:00");
        add("c", "2026-06-01T23:30:00Z");
        add("d", "2026-06-02T12:00:00Z");
        NotificationsViewModel viewModel = viewModel(StartPathTest.get(SecretsHolder.class));

        // Ordering by instant gives d (12:00Z), b (06:00Z), c (23:30Z on the previous day) and a
        // (09:00Z), newest first both across and within days.
        assertEquals(NotificationsViewModel.NotificationsState.NotificationsStateLoaded.INSTANCE, load(viewModel, url()));
        // 23:30Z is the next day in Berlin (UTC+2 in June); b is 06:00Z.
        assertEquals(List.of("2026-06-02/d", "2026-06-02/b", "2026-06-02/c", "2026-06-01/a"),
                ids(viewModel.groupByDay(ZoneId.of("Europe/Berlin"))));
        // In UTC, c keeps its own date, so it groups with a on the earlier day.
        assertEquals(List.of("2026-06-02/d", "2026-06-02/b", "2026-06-01/c", "2026-06-01/a"),
                ids(viewModel.groupByDay(ZoneId.of("UTC"))));
    }

    @Test
    public void whenTheServerFailsTheOfflineItemsStay() throws Exception {
        add("a", "2026-06-01T09:00:00Z");
        assertEquals(NotificationsViewModel.NotificationsState.NotificationsStateLoaded.INSTANCE,
                load(viewModel(StartPathTest.get(SecretsHolder.class)), url()));
        // The URL is captured before stopping, so the offline load asks the same address with
        // nothing listening.
        String url = url();
        server.stop();

        // A new view model, as when the inbox is opened again, offline.
        NotificationsViewModel offline = viewModel(StartPathTest.get(SecretsHolder.class));
        NotificationsViewModel.NotificationsState state = load(offline, url);
        // The view model is new and the load failed, so the listed item can only come from what
        // the first load left in LocalStorage.
        assertTrue(String.valueOf(state), state instanceof NotificationsViewModel.NotificationsState.NotificationsStateError);
        assertEquals(List.of("2026-06-01/a"), ids(offline.groupByDay(ZoneId.of("UTC"))));
    }

    @Test
    public void aRequestSignedWithAnotherSecretIsRefusedAndAnEmptyInboxEmptiesTheItems() throws Exception {
        add("a", "2026-06-01T09:00:00Z");
        // The key name matches the entry the inbox reads, but the value differs from the server's
        // secret.
        NotificationsViewModel wrong = viewModel(new SecretsHolder(Map.of("notificationInboxApi", "another-key")));
        NotificationsViewModel.NotificationsState state = load(wrong, url());
        assertTrue(String.valueOf(state), state instanceof NotificationsViewModel.NotificationsState.NotificationsStateError
                && ((NotificationsViewModel.NotificationsState.NotificationsStateError) state).throwable instanceof HttpException);
        // A refused load lists no items.
        assertEquals(List.of(), ids(wrong.groupByDay(ZoneId.of("UTC"))));

        NotificationsViewModel right = viewModel(StartPathTest.get(SecretsHolder.class));
        load(right, url());
        // The correctly signed load gives one day group, holding item a.
        assertEquals(1, right.groupByDay(ZoneId.of("UTC")).size());
        // Nothing was added under "de", so that inbox is empty; the state says so and the items
        // loaded before are cleared.
        assertEquals(NotificationsViewModel.NotificationsState.NotificationsStateEmpty.INSTANCE,
                load(right, "http://localhost:" + server.port() + "/inbox/de"));
        assertEquals(List.of(), ids(right.groupByDay(ZoneId.of("UTC"))));
    }

    @Test(expected = MissingSecretException.class)
    public void withoutTheInboxSecretNoRepositoryIsMade() {
        // The exception is expected while the repository is being built, so viewModel never
        // returns.
        viewModel(new SecretsHolder(Map.of()));
    }
}
