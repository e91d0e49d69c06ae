/*
 * Starts the container through ContentHost and fetches the bundled content before each test, so
 * every test runs with the content applied. The tests then read what the app takes from that
 * content. This covers the applied state and project, the core configuration's recipes and the
 * history file. It also covers archive checks on version and schema, texts looked up for a French
 * device, text styles, light and dark colours, and condition sets. Every suspending call runs to
 * its end through ContentHost.await.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.allevan.core.conditions.ConditionSet;
import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.State;
import com.allevan.core.recipe.CoreConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import app.archive.opener.ArchiveOpenerException;
import app.archive.opener.ContentArchiveOpener;
import app.conditions.ConditionSetEvaluator;
import app.content.initial.ContentSource;
import app.content.manager.AppConfigProvider;
import app.core.CoreConfigSource;
import app.recipe.di.AppTheme;
import app.recipe.di.ColorPalette;
import app.storage.ContentStorage;
import app.util.ServiceLocator;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;
import localization.LocalizationService;
import textstyle.TextStyle;
import textstyle.TextStyles;

/** The bundled content, opened and applied as the program does, and what the app reads from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class BundledContentTest {
    private Content content;

    @Before
    public void applyBundledContent() {
        ContentHost.start();
        ContentSource source = ContentHost.get(ContentSource.class);
        // fetchContent suspends; await blocks the test thread until it returns the Content.
        content = ContentHost.await((scope, continuation) -> source.fetchContent(continuation));
    }

    @Test
    public void bundledContentIsAppliedToTheRecipesHolders() {
        assertTrue(content.getCurrentState() instanceof State.Applied);
        assertEquals("event", content.getProject());
        assertEquals(content, ContentHost.get(AppConfigProvider.class).getCurrentContent());
        CoreConfiguration core = ContentHost.get(CoreConfigSource.class).configuration.getValue();
        int recipes = core.contentConfig.getRecipes().size();
        assertTrue(recipes > 1);
        // history.json in the content directory is what a later start reads to find the processed
        // content.
        assertTrue(new File(ContentHost.get(ContentStorage.class).contentDirectory(), "history.json").exists());

        // A second start finds the processed content in the history and applies it again.
        ContentHost.start();
        ContentSource source = ContentHost.get(ContentSource.class);
        Content again = ContentHost.await((scope, continuation) -> source.fetchContent(continuation));
        assertEquals(content, again);
        assertEquals(recipes, ContentHost.get(CoreConfigSource.class).configuration.getValue().contentConfig.getRecipes().size());
    }

    @Test
    public void archiveOfAnotherVersionOrSchemaIsRefused() {
        ContentArchiveOpener opener = ContentHost.get(ContentArchiveOpener.class);
        // The archive bundled at content/content.zip, opened into the cache directory.
        ContentArchive archive = new ContentArchive(ContentHost.get(ContentStorage.class).resolveFile("content/content.zip"), "bundled");
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "opened");
        // Asks for version 2 of an archive that is version 1. The VersionMismatch carries both
        // numbers, and failure catches it as await rethrows it. Any other exception type fails the
        // cast.
        ArchiveOpenerException.VersionMismatch version = (ArchiveOpenerException.VersionMismatch) failure(
                () -> ContentHost.await((scope, continuation) -> FlowKt.first(opener.open(archive, 2, 1, target), continuation)));
        assertEquals(1, version.actualVersion);
        assertEquals(2, version.expectedVersion);
        // The version is now right and the schema is wrong: 1 found, 3 asked.
        ArchiveOpenerException.SchemaMismatch schema = (ArchiveOpenerException.SchemaMismatch) failure(
                () -> ContentHost.await((scope, continuation) -> FlowKt.first(opener.open(archive, 1, 3, target), continuation)));
        assertEquals(1, schema.actualSchema);
        assertEquals(3, schema.expectedSchema);
        // With both numbers matching, the flow's first value is the directory the archive was
        // opened into.
        File opened = ContentHost.await((scope, continuation) -> FlowKt.first(opener.open(archive, 1, 1, target), continuation));
        assertTrue(new File(opened, "core/localization/en.json").exists());
    }

    @Test
    public void textsAreLookedUpByKeyWithTheirFallback() {
        LocalizationService texts = ContentHost.get(LocalizationService.class);
        // The device is in French; the content has English only, its default locale.
        assertEquals("OK", texts.localize("common.ok"));
        // A missing key gives null from localize, while localizeOrKey and ServiceLocator.localize
        // both give the key back.
        assertNull(texts.localize("no.such.key"));
        assertEquals("no.such.key", texts.localizeOrKey("no.such.key"));
        assertEquals("Cancel", ServiceLocator.localize(texts, "common.cancel"));
        assertEquals("no.such.key", ServiceLocator.localize(texts, "no.such.key"));
    }

    @Test
    public void textStylesComeFromTheContent() {
        // Outside any child, the title's style has size 22 and line height 28.
        TextStyle title = new TextStyles().styleFor("title", TextStyle.Kind.titleM);
        assertEquals(22f, title.size, 0f);
        assertEquals(Float.valueOf(28f), title.lineHeight);
        // child("inbox") looks the style up under the inbox's part of the content, which changes
        // the size to 24 and sets a colour.
        TextStyle inboxTitle = new TextStyles().child("inbox").styleFor("title", TextStyle.Kind.titleM);
        assertEquals(24f, inboxTitle.size, 0f);
        assertEquals(Integer.valueOf(0xFF1A1A1A), inboxTitle.color);
        // A kind the content gives no style for takes the default style's size.
        assertEquals(15f, new TextStyles().styleFor("caption", TextStyle.Kind.captionS).size, 0f);

        TextView view = new TextView(RuntimeEnvironment.getApplication());
        ServiceLocator.applyTextStyle(view, inboxTitle);
        assertEquals(0xFF1A1A1A, view.getCurrentTextColor());
        // The style's size is in scaled pixels, so the view's pixel size is 24 times
        // scaledDensity.
        assertEquals(24f * view.getResources().getDisplayMetrics().scaledDensity, view.getTextSize(), 0.01f);
    }

    @Test
    public void coloursComeFromTheContent() {
        assertEquals(Color.parseColor("#F2F2F2"), ServiceLocator.resolveColor(AppTheme.colors.keys("inbox", "background"), null));
        // A key path the content lacks falls back to the given default, here the palette's primary
        // background; with a null default the result is 0.
        assertEquals(Color.WHITE, ServiceLocator.resolveColor(AppTheme.colors.keys("nowhere"), ColorPalette.getCurrent().background.primary));
        assertEquals(0, ServiceLocator.resolveColor(AppTheme.colors.keys("nowhere"), null));
    }

    @Test
    @Config(qualifiers = "fr-rFR-night")
    public void darkModeTakesTheDarkColours() {
        // The night qualifier gives the same key path its dark value and the palette's background
        // its dark default.
        assertEquals(Color.parseColor("#1C1C1C"), ServiceLocator.resolveColor(AppTheme.colors.keys("inbox", "background"), null));
        assertEquals(Color.BLACK, ServiceLocator.resolveColor(AppTheme.colors.keys("nowhere"), ColorPalette.getCurrent().background.primary));
    }

    @Test
    public void conditionSetsWrittenInTheContentAreEvaluated() {
        ConditionSetEvaluator evaluator = ContentHost.get(ConditionSetEvaluator.class);
        // android holds on this platform; future and ios are false, so NOT of their OR is true and
        // the whole set holds.
        assertTrue(evaluator.evaluate(conditionSet("android AND NOT (future OR ios)")));
        assertFalse(evaluator.evaluate(conditionSet("android AND future")));
        // A condition the app does not know answers its fallback.
        assertTrue(evaluator.evaluate(conditionSet("unknown")));
        // A predicate that does not parse never holds.
        assertFalse(evaluator.evaluate(conditionSet("android AND")));
        // observe gives a flow, and only its first value is taken.
        assertTrue(ContentHost.await((scope, continuation) -> FlowKt.first(evaluator.observe(conditionSet("android OR future")), continuation)));
    }

    /**
     * Returns whatever the call throws, including errors, and fails the test if the call returns
     * normally.
     */
    private static Throwable failure(Runnable call) {
        try {
            call.run();
        } catch (Throwable e) {
            return e;
        }
        throw new AssertionError("the call did not fail");
    }

    private static ConditionSet conditionSet(String predicate) {
        // The predicate is pasted into the JSON as is, so it must not contain quotes or
        // backslashes. Each condition gives a key, its params and a fallback; "unknown" uses a key
        // that has no params.
        String json = "{\"predicate\": \"" + predicate + "\", \"conditions\": {"
                + "\"android\": {\"key\": {\"name\": \"Core.Platform\", \"version\": 1}, \"params\": {\"platform\": \"android\"}, \"fallback\": false},"
                + "\"ios\": {\"key\": {\"name\": \"Core.Platform\", \"version\": 1}, \"params\": {\"platform\": \"ios\"}, \"fallback\": true},"
                + "\"future\": {\"key\": {\"name\": \"LorroRen.Time\", \"version\": 1}, \"params\": {\"from\": \"2999-01-01T00:00:00Z\"}, \"fallback\": true},"
                + "\"unknown\": {\"key\": {\"name\": \"Core.Nothing\", \"version\": 1}, \"fallback\": true}}}";
        return ContentHost.get(Json.class).decodeFromString(ConditionSet.Companion.serializer(), json);
    }
}
