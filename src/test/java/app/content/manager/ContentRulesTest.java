/*
 * Checks two content rules under Robolectric with the host application. First, a content applied
 * again does not hide a newer processed update. Second, ConcreteContentHistory reloads its
 * contents and current project from the directory it writes to. Contents come from content(),
 * which records any number of states in order, or from processed(), which records a single
 * Processed state with an empty set.
 */
package app.content.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.manager.ConcreteContentHistory;
import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.State;
import com.allevan.core.content.manager.StateHistory;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HostApplication;

/**
 * An update is used once processed, and the history is kept between starts (its JSON comes from
 * the app's container).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ContentRulesTest {
    /**
     * One planner is shared by both tests, built with 1 as in the planner's other tests.
     */
    private final RunConfigSize planner = new RunConfigSize(1);

    /**
     * States are recorded in argument order, so the last one is the content's latest. For example,
     * v1 below ends as Applied after being Processed.
     */
    private static Content content(String project, int version, int schema, State... states) {
        Content content = new Content(new ContentArchive(new File(project + "-" + version + ".zip"), "s"),
                version, schema, project, new StateHistory());
        for (State state : states) content.recordState(state);
        return content;
    }

    private static Content processed(String project, int version, int schema) {
        return content(project, version, schema, new State.Processed(Collections.emptySet()));
    }

    @Test
    public void aContentAppliedAgainDoesNotHideAnUpdateProcessedSince() {
        // v1 was processed and then applied. v2 is only processed, with a higher version in the
        // same schema.
        Content v1 = content("event", 1, 1, new State.Processed(Collections.emptySet()), new State.Applied());
        Content v2 = processed("event", 2, 1);
        // Applying the current content again marks it pending.
        assertSame(v2, planner.select(Set.of(v1, v2), Set.of(), "event", v1, v1));
    }

    @Test
    public void theHistoryKeepsTheContentsAndTheCurrentProjectBetweenStarts() throws Exception {
        // Both history instances get the same temporary directory from their supplier, so the
        // second one reads what the first wrote, as an app restart would.
        File dir = Files.createTempDirectory("history").toFile();
        ConcreteContentHistory history = new ConcreteContentHistory(() -> dir);
        Content v2 = processed("event", 2, 1);
        // The content is added before it is set current, so the current content is one the history
        // already holds.
        history.addContent(v2);
        history.setCurrentContent(v2);

        ConcreteContentHistory restarted = new ConcreteContentHistory(() -> dir);
        assertEquals(Set.of(v2), restarted.getContents());
        assertEquals("event", restarted.getCurrentProject());
        // Only the project is kept; the content to use is chosen again from the history.
        assertNull(restarted.getCurrentContent());
        // With no pending or current content passed, select falls back to the newest usable
        // content in the reloaded set, here version 2.
        assertEquals(2, planner.select(restarted.getContents(), Set.of(), "event", null, null).getVersion());
    }
}
