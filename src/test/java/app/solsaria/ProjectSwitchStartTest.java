/*
 * Starts a local OTA server that publishes a second project, "other", built from the bundled
 * content with a different welcome text. The test then starts the app on its default project and
 * switches to "other". The switch runs on its own thread, so the test thread stays free to call
 * app.waitUntil meanwhile; the thread passes back the first emitted value, or anything it throws,
 * through an AtomicReference. The finally block destroys the activity, clears the static fragment
 * state and stops the server, even when an assertion fails.
 */
package app.solsaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.content.manager.AppConfigProvider;
import app.main.StartPathTest;
import app.ota.OtaUpdateStartTest;
import app.rootview.RootViewState;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.projectswitcher.ProjectParams;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import otaserver.OtaServer;
import start.AppDriver;
import start.HostApplication;

/** Switching the running app to another project: its content is downloaded from its OTA list and applied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ProjectSwitchStartTest {
    @Test
    public void theOtherProjectsContentIsDownloadedAndApplied() throws Exception {
        OtaServer server = new OtaServer(0, null).start();
        // The published copy carries "Welcome to the other event", which the last wait looks for
        // once the switch is applied.
        server.publishFolder("other", 1, OtaUpdateStartTest.CONTENT,
                "Welcome to the event", "Welcome to the other event", "/ota/event/", "/ota/other/");
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            app.waitUntil(() -> app.screen().contains("Welcome to the event"));
            ProjectSwitcher switcher = StartPathTest.get(ProjectSwitcher.class);
            // The contents URL uses the port from server.port(), not a fixed number.
            ProjectParams params = new ProjectParams("other",
                    new ProjectParams.OtaParams("http://localhost:" + server.port() + "/ota/other/contents"));
            AtomicReference<Object> result = new AtomicReference<>();
            Thread thread = new Thread(() -> {
                try {
                    // FlowKt.first completes with the switch flow's first value.
                    result.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            (scope, continuation) -> FlowKt.first(switcher.switchProject(params), continuation)));
                } catch (Throwable t) {
                    // Any Throwable is stored too, so a failure reaches the assertion message
                    // instead of being lost on the thread.
                    result.set(t);
                }
            });
            thread.start();
            app.waitUntil(() -> result.get() != null);
            // String.valueOf puts a stored exception into the failure message.
            assertTrue(String.valueOf(result.get()), result.get() instanceof Content);
            assertEquals("other", ((Content) result.get()).getProject());
            assertEquals("other", StartPathTest.get(AppConfigProvider.class).getCurrentProject());
            // Applying the new content replaces the screen, so the test waits for the other
            // project's welcome text.
            app.waitUntil(() -> app.screen().contains("Welcome to the other event"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
            server.stop();
        }
    }
}
