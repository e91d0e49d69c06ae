/*
 * Starts the app against a local OtaServer and checks the content update across two resumes. After
 * pointAt has set the OTA address, the first resume lets the app fetch and process a newer
 * published content, which findContent then reports while getCurrentContent still reports version
 * 1; the second resume applies it. A new server is started before each test and stopped after it,
 * together with the activity and the shared RootViewState value. The failure tests have no change
 * to wait for, so they sleep a fixed half second between the resumes and then check that version 1
 * and the screen are unchanged.
 */
package app.ota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.content.manager.AppConfigProvider;
import app.core.CoreConfigSource;
import app.main.StartPathTest;
import app.rootview.RootViewState;
import com.allevan.core.recipe.CoreConfiguration;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import otaserver.OtaServer;
import start.AppDriver;
import start.HostApplication;

/**
 * The app started as a user starts it checks the OTA server of its core config on resume; a newer
 * content is downloaded, processed and applied at the next resume, and a broken archive or a
 * failing server leaves the shipped content, and the screen that was open, in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OtaUpdateStartTest {
    /** The readable content folder the build zips (the tests run in build/app). */
    public static final Path CONTENT = Path.of("../../src/main/content");

    private OtaServer server;
    private AppDriver app;

    @Before
    public void startServer() throws Exception {
        // The app reaches this server only through server.port(), which pointAt writes into the
        // config, so whatever port it binds is the one used.
        server = new OtaServer(0, null).start();
        RootViewState.currentFragment.setValue(null);
    }

    @After
    public void stop() {
        // app stays null when AppDriver.start throws before the assignment, so it is checked
        // before teardown.
        if (app != null) app.controller.pause().stop().destroy();
        RootViewState.currentFragment.setValue(null);
        server.stop();
    }

    /** Starts the app and points its OTA id at the test's server (the content names port 8790). */
    private void startApp() throws Exception {
        app = AppDriver.start((String) null);
        // pointAt runs only after the shipped content is on screen, so it patches the config that
        // the app applied.
        app.waitUntil(() -> app.screen().contains("Welcome to the event"));
        pointAt(server);
    }

    /** Points the OTA id of the applied core config at the server: the next resume checks it. */
    public static void pointAt(OtaServer server) {
        // The core config lives in a flow; the copy written back changes only the OTA address and
        // keeps the content config, notifications, time zone and remote state.
        CoreConfigSource source = StartPathTest.get(CoreConfigSource.class);
        CoreConfiguration config = source.configFlow.getValue();
        source.configFlow.setValue(config.copy(config.contentConfig,
                new CoreConfiguration.OTA("http://localhost:" + server.port() + "/ota/event/contents"),
                config.notifications, config.timeZoneId, config.remoteState));
    }

    private int appliedVersion() {
        return StartPathTest.get(AppConfigProvider.class).getCurrentContent().getVersion();
    }

    @Test
    public void aNewerContentIsDownloadedAndShownAfterTheNextResume() throws Exception {
        // Version 2 is the shipped folder with its welcome text swapped, so the screen shows which
        // version is applied.
        server.publishFolder("event", 2, CONTENT, "Welcome to the event", "Welcome to the new event");
        startApp();
        app.resume();
        AppConfigProvider contents = StartPathTest.get(AppConfigProvider.class);
        app.waitUntil(() -> contents.findContent("event") != null && contents.findContent("event").getVersion() == 2);
        // The download alone does not apply the content: version 1 stays current until the next
        // resume.
        assertEquals(1, appliedVersion());

        app.resume();
        app.waitUntil(() -> app.screen().contains("Welcome to the new event"));
        assertEquals(2, appliedVersion());
    }

    @Test
    public void theAssetsAnUpdateListsAreDownloadedWhenItIsApplied() throws Exception {
        // The content tree is copied to a temporary folder so the assets config can be added
        // without touching the source folder; Files.walk visits each directory before its entries,
        // so the directories exist before their files are copied.
        Path folder = Files.createTempDirectory("content");
        try (Stream<Path> files = Files.walk(CONTENT)) {
            for (Path file : files.toList()) {
                Path copy = folder.resolve(CONTENT.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(copy); else Files.copy(file, copy);
            }
        }
        Files.createDirectories(folder.resolve("core/assets"));
        // The assets config lists one file served by this test's server.
        Files.write(folder.resolve("core/assets/config.json"), ("{\"project\": \"event\", \"assets\": [{\"url\": "
                + "\"http://localhost:" + server.port() + "/ota/files/map.png\"}]}").getBytes(StandardCharsets.UTF_8));
        // The manifest's Core line is replaced by Core plus Core.Assets, so only version 2 enables
        // the assets feature.
        server.publishFolder("event", 2, folder, "{\"key\": {\"name\": \"Core\", \"version\": 1}, \"enabled\": true},",
                "{\"key\": {\"name\": \"Core\", \"version\": 1}, \"enabled\": true},\n"
                        + "      {\"key\": {\"name\": \"Core.Assets\", \"version\": 1}, \"enabled\": true},");
        // The file is three bytes long, so the check below can recognise the download by its
        // length.
        server.publishFile("map.png", new byte[] {1, 2, 3});
        startApp();
        app.resume();
        AppConfigProvider contents = StartPathTest.get(AppConfigProvider.class);
        app.waitUntil(() -> contents.findContent("event") != null && contents.findContent("event").getVersion() == 2);

        app.resume();
        File assets = new File(RuntimeEnvironment.getApplication().getFilesDir(), "contents/event/assets");
        // The asset is fetched when version 2 is applied at the second resume: the folder must
        // hold exactly one file of three bytes.
        app.waitUntil(() -> assets.listFiles() != null && assets.listFiles().length == 1 && assets.listFiles()[0].length() == 3);
    }

    @Test
    public void aBrokenArchiveLeavesTheContentInPlace() throws Exception {
        // The published body is not a zip archive.
        server.publish("event", 2, "not a zip".getBytes(StandardCharsets.UTF_8));
        startApp();
        app.resume();
        // No state change can be awaited, so a fixed pause gives the download time to fail before
        // the second resume.
        Thread.sleep(500);
        app.resume();
        String screen = app.screen();
        assertTrue(screen, screen.contains("Welcome to the event"));
        assertEquals(1, appliedVersion());
        // findContent also still reports 1, so the broken archive was not recorded as a downloaded
        // version.
        assertEquals(1, StartPathTest.get(AppConfigProvider.class).findContent("event").getVersion());
    }

    @Test
    public void aFailingServerLeavesTheContentInPlace() throws Exception {
        server.publishFolder("event", 2, CONTENT, "Welcome to the event", "Welcome to the new event");
        // Every request now gets status 500, although version 2 is published.
        server.failWith(500);
        startApp();
        // Switching to the Program tab first shows whether an apply would reset the screen to the
        // first tab.
        app.tap("Program");
        app.resume();
        Thread.sleep(500);
        app.resume();
        String screen = app.screen();
        // No text from version 2 reaches the screen.
        assertFalse(screen, screen.contains("new event"));
        assertEquals(1, appliedVersion());
        // Nothing new to apply: the open screen stays.
        assertTrue(screen, screen.contains("Opening") && !screen.contains("Welcome to the event"));
    }
}
