/*
 * Checks how RunConfigSize picks the content a project uses and which contents it lets go. Each
 * test builds Content objects with content(), which records a single State on a fresh
 * StateHistory. It gathers them with set() and passes them to select, planProject, planApply or
 * planSync, then compares the returned content or set. The contents differ only in project,
 * version, schema and state, so each assertion shows which of those the planner looks at.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.ContentConfiguration;
import com.allevan.core.content.manager.State;
import com.allevan.core.content.manager.StateHistory;

import org.junit.Test;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.content.manager.RunConfigSize;

/** Which content the app uses for a project, and which it lets go. */
public class ContentPlannerTest {
    /**
     * The archive file name is project plus version, for example "event1.zip". Exactly one state
     * is recorded, so that state is the content's latest.
     */
    private static Content content(String project, int version, int schema, State state) {
        Content content = new Content(new ContentArchive(new File(project + version + ".zip"), "s"), version, schema, project, new StateHistory());
        content.recordState(state);
        return content;
    }

    /**
     * The LinkedHashSet keeps the argument order for the planner's input. Comparing it with a
     * returned set ignores order, because Set equality does.
     */
    private static Set<Content> set(Content... contents) {
        Set<Content> set = new LinkedHashSet<>();
        Collections.addAll(set, contents);
        return set;
    }

    /**
     * Uses contents of the "event" project with schema 1, applied or processed, plus three decoys:
     * another schema, a failed content and another project.
     */
    @Test
    public void theNewestProcessedContentOfTheSchemaIsUsedUnlessOneIsPending() {
        RunConfigSize planner = new RunConfigSize(1);
        Content old = content("event", 1, 1, new State.Applied());
        Content newer = content("event", 2, 1, new State.Processed(Collections.emptySet()));
        Content otherSchema = content("event", 3, 2, new State.Applied());
        Content failed = content("event", 4, 1, new State.ProcessingFailed());
        Content otherProject = content("other", 5, 1, new State.Applied());
        Set<Content> contents = set(old, newer, otherSchema, failed, otherProject);

        // With null as the fourth argument and old as the fifth, the processed newer content wins
        // over the applied old one.
        assertEquals(newer, planner.select(contents, Collections.emptySet(), "event", null, old));
        // Giving old as the fourth argument makes select return it even though newer is processed,
        // which is the pending case the test name refers to.
        assertEquals(old, planner.select(contents, Collections.emptySet(), "event", old, null));
        // Only event contents of schema 1 that did not fail are kept: otherSchema (schema 2),
        // failed and otherProject are all left out.
        assertEquals(set(old, newer), planner.planProject(contents, Collections.emptySet(), "event"));

        // Applying the newer content lets the older version of its project and the failed one go.
        Set<Content> obsolete = planner.planApply(contents, Collections.emptySet(), null, newer, new ContentConfiguration(Collections.emptyList()));
        // otherSchema and otherProject are not in the result, so applying newer releases only
        // older or failed contents of its own schema and project.
        assertEquals(set(old, failed), obsolete);
    }

    /**
     * select throws NoSuchElementException, rather than returning null, when every content of the
     * project is in a failed state such as OpeningFailed.
     */
    @Test(expected = java.util.NoSuchElementException.class)
    public void aProjectWithoutUsableContentHasNone() {
        new RunConfigSize(1).select(set(content("event", 1, 1, new State.OpeningFailed())), Collections.emptySet(), "event", null, null);
    }

    @Test
    public void cleanedContentsAreNotKept() {
        Content cleaned = content("event", 1, 1, new State.Cleaned());
        Content applied = content("event", 2, 1, new State.Applied());
        // planSync keeps the applied content and drops the one whose latest state is Cleaned.
        assertTrue(new RunConfigSize(1).planSync(set(cleaned, applied)).equals(set(applied)));
    }
}
