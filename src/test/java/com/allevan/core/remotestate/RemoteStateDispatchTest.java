/*
 * Starts the app for each test and runs a RemoteStateServer on a free port. It rewrites the
 * CoreConfigSource so that device registration and remote state go to that server. It then checks
 * what reaches the server and what remains in the stored queue. The server is built with a
 * registration key and a state key, and passing a different key makes it refuse that kind of
 * request. serve may be called again in the middle of a test: it stops the old server and repoints
 * the config, so later sends reach the new one. stop tears down the server, the activity
 * controller and the shared current fragment.
 */
package com.allevan.core.remotestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.CoreConfigSource;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.notification.ContentRepository;
import app.remotestate.RemoteStateListener;
import app.remotestate.RemoteStateQueue;
import app.remotestate.RemoteStateStorage;
import app.rootview.RootViewState;

import com.allevan.app.notification.service.NotificationMessagingService;
import com.allevan.core.recipe.CoreConfiguration;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import remotestateserver.RemoteStateServer;
import schedule.ScheduleRepository;
import start.AppDriver;
import start.HostApplication;

/**
 * The push token registered and the remote state sent, with the stand-in server on a free port (the
 * core config pointed at it): the device is listed with its token and its facts; an entry the
 * server refuses stays in the stored queue until a server takes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RemoteStateDispatchTest {
    /**
     * These are the keys serve hands the server as accepted. Any other value, such as another-key,
     * makes it refuse.
     */
    private static final String REGISTRATION_KEY = "notification-registration-local-api-key";
    private static final String STATE_KEY = "remote-state-local-api-key";

    /**
     * Started in a field initializer, so each test instance gets a freshly started app with the
     * current fragment cleared first.
     */
    private final AppDriver app = start();
    private RemoteStateServer server;

    private static AppDriver start() {
        RootViewState.currentFragment.setValue(null);
        // The cast selects the String overload of AppDriver.start.
        return AppDriver.start((String) null);
    }

    @After
    public void stop() {
        if (server != null) server.stop();
        app.controller.pause().stop().destroy();
        RootViewState.currentFragment.setValue(null);
    }

    private void serve(String stateKey) throws Exception {
        serve(REGISTRATION_KEY, stateKey);
    }

    private void serve(String registrationKey, String stateKey) throws Exception {
        if (server != null) server.stop();
        // Port 0 lets the server take a free port, which is read back through port().
        server = new RemoteStateServer(0, "event", registrationKey, stateKey).start();
        CoreConfigSource source = StartPathTest.get(CoreConfigSource.class);
        CoreConfiguration config = source.configuration.getValue();
        String base = "http://localhost:" + server.port();
        // Only the devices URL and the remote state URL change. Content, OTA, time zone and the
        // remote state API key are carried over from the current config.
        source.configuration.setValue(new CoreConfiguration(config.contentConfig, config.ota,
                new CoreConfiguration.Notifications(base + "/devices/"), config.timeZoneId,
                new CoreConfiguration.RemoteState(base + "/state/", config.remoteState.apiKey)));
    }

    private static String device() {
        // The server records devices and state under this installation id.
        return StartPathTest.get(LocalStorageUrlSubstitutor.class).localStorageFactory.getInstallationId().getValue();
    }

    /** The keys of the entries in the stored queue, as a restart reads them. */
    private static List<String> stored() {
        LocalStorageUrlSubstitutor storage = StartPathTest.get(LocalStorageUrlSubstitutor.class);
        // Builds a new queue over the database's messages, so only entries that were persisted are
        // counted.
        return new RemoteStateQueue(new RemoteStateStorage(storage.database).getMessages()).stream()
                .map(RemoteStateEntry::getKey).collect(Collectors.toList());
    }

    @Test
    public void aNewTokenRegistersTheDeviceAndSendsItsFacts() throws Exception {
        serve(STATE_KEY);
        Robolectric.setupService(NotificationMessagingService.class).onNewToken("token-1");
        // Waits until the device is registered and its state includes APP/os_version, because
        // registration and state are separate requests.
        app.waitUntil(() -> server.devices.containsKey(device()) && server.state.containsKey(device())
                && server.state.get(device()).containsKey("APP/os_version"));
        assertTrue(server.devices.get(device()), server.devices.get(device()).contains("\"token-1\""));
        assertTrue(server.state.get(device()).get("APP/platform").contains("\"android\""));
        // A successful send empties the stored queue.
        app.waitUntil(() -> stored().isEmpty());
    }

    @Test
    public void anEntryTheServerRefusesStaysStoredUntilAServerTakesIt() throws Exception {
        // The server expects a different state key, so every state request is refused.
        serve("another-key");
        // Adding schedule item 101 yields the my_schedule_items entry checked below.
        StartPathTest.get(ScheduleRepository.class).addItem(101);
        CMSRemoteStateDispatcher listener = (CMSRemoteStateDispatcher) StartPathTest.get(RemoteStateListener.class);
        // runBlocking runs the suspending dispatch on this thread and returns only after it
        // finishes, so the asserts see its outcome.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> listener.createDispatcher().dispatch(continuation));
        assertTrue(server.state.isEmpty());
        assertEquals(List.of("my_schedule_items"), stored());

        // Once a server that accepts the key is in place, the stored entry arrives without the
        // test dispatching again.
        serve(STATE_KEY);
        app.waitUntil(() -> server.state.containsKey(device()));
        // The key carries the PROJECT/ prefix of the entry's domain.
        assertTrue(server.state.get(device()).get("PROJECT/my_schedule_items").contains("[101]"));
        app.waitUntil(() -> stored().isEmpty());
        // The in-memory dispatcher is empty too, not only the stored queue.
        assertEquals(0, listener.createDispatcher().getEntries().size());
    }

    @Test
    public void aRefusedRegistrationIsSentAgainAndARepeatedOneLeavesTheNextFree() throws Exception {
        // The registration key is refused here while the state key is accepted.
        serve("another-key", STATE_KEY);
        ContentRepository notifications = StartPathTest.get(ContentRepository.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> notifications.register("token-1", continuation));
        // A refused registration leaves notifications disabled.
        assertFalse(notifications.isEnabled());

        serve(STATE_KEY);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> notifications.register("token-1", continuation));
        assertTrue(server.devices.toString(), server.devices.getOrDefault(device(), "").contains("\"token-1\""));
        // The same token again sends nothing; the next token is still registered.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> notifications.register("token-1", continuation));
        // A new token from the service must still reach the server after the repeated
        // registration.
        Robolectric.setupService(NotificationMessagingService.class).onNewToken("token-2");
        app.waitUntil(() -> server.devices.getOrDefault(device(), "").contains("\"token-2\""));
    }
}
