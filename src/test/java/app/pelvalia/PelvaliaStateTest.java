/*
 * Runs a local attendee server on port 8791 and checks that storing a registration id in
 * AppStorage makes the app fetch the attendee and the custom answers, store a merged
 * PelvaliaState, publish it as a remote state entry, and satisfy or fail the registration, virtual
 * access card and custom answer conditions accordingly. The fetch runs in the background, so each
 * test polls with waitUntil for up to ten seconds before it reads the state. Conditions are
 * resolved from the ServiceLocator by their key and checked against a JSON parameter string, as
 * content would configure them. The last test shows that a cached attendee payload still serves a
 * new AttendeeService while the server is down.
 */
package app.pelvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.conditions.Condition;
import app.dependency.ArgumentsHolder;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.remotestate.RemoteStateListener;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.remotestate.CMSRemoteStateDispatcher;
import com.allevan.core.remotestate.RemoteStateEntry;
import com.allevan.pelvalia.conditions.CustomAnswerCondition;
import com.allevan.pelvalia.conditions.VirtualAccessCardCondition;
import com.allevan.pelvalia.localstorage.PelvaliaState;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pelvaliaserver.PelvaliaServer;
import start.HostApplication;
import storage.AppStorage;

/** The attendee's Pelvalia state, built from the attendee service, and the conditions that read it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PelvaliaStateTest {
    private PelvaliaServer server;
    private AppStorage storage;

    @Before
    public void setUp() throws Exception {
        server = new PelvaliaServer(8791).start();
        // AppStorage wraps the project storage of the app's resolved LocalStorageUrlSubstitutor,
        // so it reads and writes the same values as the app.
        storage = new AppStorage(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRegisteredAttendeesStateIsStoredAndTheConditionsFollowIt() {
        // The attendee payload holds a postal code, three custom answers with a blank one in the
        // middle, and one access card.
        server.attendees.put("r1", "{\"email\":\"ana@example.org\",\"postalCode\":\"1234\",\"customAnswers\":[\"vip\",\" \",\"yes\"],"
                + "\"virtualAccessCards\":[{\"id\":\"vac-1\"}]}");
        // The decoded answers include a key "0", which the first custom answer must override.
        server.answers.put("r1", "{\"track\":\"mobile\",\"0\":\"overwritten\"}");
        // Before an id is stored, the registered condition fails for isRegistered true and holds
        // for false.
        assertFalse(condition(PelvaliaRegisteredCondition.KEY, "{\"isRegistered\": true}"));
        assertTrue(condition(PelvaliaRegisteredCondition.KEY, "{\"isRegistered\": false}"));

        storage.registrationId().setValue("r1");
        // Storing the id starts the fetch; the test polls on the postal code until the attendee
        // payload has been merged into the state.
        waitUntil(() -> "1234".equals(storage.pelvaliaState().getValue().attendee.postalCode));

        PelvaliaState state = storage.pelvaliaState().getValue();
        // Custom answers are keyed by position (a blank one keeps its index) and replace the decoded ones.
        assertEquals(Map.of("track", "mobile", "0", "vip", "2", "yes"), state.answers);
        assertEquals(List.of("vac-1"), state.virtualAccessCards);
        // The attendee's email is also copied into the storage's own email value.
        assertEquals("ana@example.org", storage.email().getValue());
        assertTrue(condition(PelvaliaRegisteredCondition.KEY, "{\"isRegistered\": true}"));
        assertTrue(condition(VirtualAccessCardCondition.KEY, "{\"cardId\": \"vac-1\"}"));
        assertFalse(condition(VirtualAccessCardCondition.KEY, "{\"cardId\": \"vac-2\"}"));
        assertTrue(condition(CustomAnswerCondition.KEY, "{\"answerId\": \"0\", \"answer\": \"vip\"}"));
        assertTrue(condition(CustomAnswerCondition.KEY, "{\"answerId\": \"track\", \"answer\": \"mobile\"}"));
        // The blank answer at index 1 is left out of the map, so a condition that asks for it
        // fails.
        assertFalse(condition(CustomAnswerCondition.KEY, "{\"answerId\": \"1\", \"answer\": \" \"}"));

        // Published (after the state is stored) as the project's remote state entry "pelvalia", in its dispatched form.
        CMSRemoteStateDispatcher remoteState = (CMSRemoteStateDispatcher) StartPathTest.get(RemoteStateListener.class);
        // Polls createDispatcher until an entry keyed "pelvalia" appears; the entry itself is then
        // read from the dispatcher stored under the current project's id.
        waitUntil(() -> remoteState.createDispatcher().getEntries().stream().anyMatch(e -> e.getKey().equals("pelvalia")));
        RemoteStateEntry entry = remoteState.getDispatchers().get(remoteState.getProjectInfo().getId()).getEntries().stream()
                .filter(e -> e.getKey().equals("pelvalia")).findFirst().get();
        // Both sides are parsed JSON, so key order and spacing don't matter; the attendee object
        // carries only the postal code, and the cards are a plain list of ids under
        // virtual_access_cards.
        assertEquals(StartPathTest.get(Json.class).parseToJsonElement("{\"registration\": {\"isRegistered\": true},"
                + " \"answers\": {\"track\": \"mobile\", \"0\": \"vip\", \"2\": \"yes\"}, \"attendee\": {\"postalCode\": \"1234\"},"
                + " \"virtual_access_cards\": [\"vac-1\"]}"), entry.getValue());
        assertEquals(RemoteStateEntry.Domain.PROJECT, entry.getDomain());
    }

    @Test
    public void anAttendeeTheServiceDoesNotKnowKeepsTheAnswersButNoCard() {
        // The server knows answers for r2 but has no attendee entry for it.
        server.answers.put("r2", "{\"track\":\"web\"}");
        storage.registrationId().setValue("r2");
        waitUntil(() -> "web".equals(storage.pelvaliaState().getValue().answers.get("track")));

        PelvaliaState state = storage.pelvaliaState().getValue();
        // With no attendee payload, the postal code is null and the card list is empty, while the
        // answers still arrive.
        assertNull(state.attendee.postalCode);
        assertEquals(List.of(), state.virtualAccessCards);
        assertFalse(condition(VirtualAccessCardCondition.KEY, "{\"cardId\": \"vac-1\"}"));
        assertTrue(condition(CustomAnswerCondition.KEY, "{\"answerId\": \"track\", \"answer\": \"web\"}"));
    }

    @Test
    public void theLastPayloadsKnownStandWhenTheServiceIsDown() throws Exception {
        server.attendees.put("r3", "{\"email\":\"b@example.org\",\"virtualAccessCards\":[{\"id\":\"vac-3\"}]}");
        storage.registrationId().setValue("r3");
        waitUntil(() -> List.of("vac-3").equals(storage.pelvaliaState().getValue().virtualAccessCards));
        // The server is stopped and the stored state is reset to an empty one, so the card can
        // come back only from the cache.
        server.stop();
        storage.pelvaliaState().setValue(new PelvaliaState());

        // A new start, with the service unreachable, reads the cached attendee.
        java.io.File cache = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "pelvalia");
        LocalStorageUrlSubstitutor localStorage = StartPathTest.get(LocalStorageUrlSubstitutor.class);
        // A new AttendeeService is built by hand on the same port and the app's cache folder, with
        // dependencies from the locator and an IO coroutine scope; nothing else is called on it,
        // so constructing it is enough to start the load that the poll below waits for.
        new AttendeeService(StartPathTest.get(okhttp3.OkHttpClient.class), "http://localhost:8791/attendees/", cache, localStorage,
                new PelvaliaDependencies(StartPathTest.get(Json.class), new injection.BindingFactory<>(
                        Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), ServiceLocator.getResolver(), kotlin.Unit.INSTANCE),
                        StartPathTest.get(app.remotestate.RemoteStateListener.class)),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()));
        waitUntil(() -> List.of("vac-3").equals(storage.pelvaliaState().getValue().virtualAccessCards));
        // A running server is assigned again before returning, and tearDown stops that one.
        server = new PelvaliaServer(8791).start();
    }

    private static boolean condition(ConditionInfo.Key key, String params) {
        // The condition's key is passed as the resolve parameter, so each key yields its own
        // Condition binding.
        Condition condition = DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(
                Reflection.getOrCreateKotlinClass(Condition.class), key, new ArgumentsHolder()));
        return condition.isSatisfied(StartPathTest.get(Json.class).parseToJsonElement(params));
    }

    /**
     * Polls every 20 ms on the test thread and fails with an AssertionError after ten seconds; an
     * interrupt also fails the test.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
