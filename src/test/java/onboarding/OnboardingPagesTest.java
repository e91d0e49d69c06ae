/*
 * Builds an OnboardingContext from JSON written by the page helper, decodes it with the app's Json
 * and resolves a PageNavigator with that context as its argument. The complete helper writes the
 * completed page ids through an OnboardingStorage at the local storage root. The page conditions
 * the navigator evaluates and the completion condition in the last test then see those ids.
 */
package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.fragment.app.Fragment;

import app.conditions.Condition;
import app.dependency.ArgumentsHolder;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.lorroren.onboarding.OnboardingContext;
import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import onboarding3.OnboardingPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sampleview.SampleFragment;
import start.HostApplication;

/**
 * Which onboarding page comes next, from the app's own bindings: the pages after the one given whose conditions hold
 * and whose layout resolves; the feature once none is due; and the page completion condition those pages carry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OnboardingPagesTest {
    /**
     * A page key whose layout resolves, used for every page meant to be shown.
     */
    private static final String CARD = "{\"name\": \"LorroRen.OnboardingPage.MainActionCard\", \"version\": 1}";

    /**
     * With onlyUntilCompleted, adds a condition set whose "pending" predicate is a page completion
     * condition on the page's own id with completed false and fallback true. For example,
     * page("a", CARD, true) is due only while "a" is not completed.
     */
    private static String page(String id, String key, boolean onlyUntilCompleted) {
        String conditions = !onlyUntilCompleted ? "" : ", \"conditionSet\": {\"predicate\": \"pending\", \"conditions\": {\"pending\": "
                + "{\"key\": {\"name\": \"LorroRen.Onboarding.PageCompletion\", \"version\": 1}, \"params\": {\"pageId\": \"" + id
                + "\", \"completed\": false}, \"fallback\": true}}}";
        return "{\"id\": \"" + id + "\", \"key\": " + key + ", \"params\": {\"title\": \"t\"}" + conditions + "}";
    }

    private static OnboardingPageNavigator navigator(String feature, String... pages) {
        // The feature key is left out entirely when null, rather than written as JSON null.
        String json = "{\"pages\": [" + String.join(", ", pages) + "]" + (feature == null ? "" : ", \"feature\": " + feature) + "}";
        OnboardingContext context = StartPathTest.get(Json.class).decodeFromString(OnboardingContext.Companion.serializer(), json);
        // Resolved by the PageNavigator class under the Unit key, with the context as the only
        // argument, then cast to the concrete navigator.
        return (OnboardingPageNavigator) DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(
                Reflection.getOrCreateKotlinClass(PageNavigator.class), Unit.INSTANCE, new ArgumentsHolder(context)));
    }

    private static void complete(String... pageIds) {
        LocalStorageUrlSubstitutor storage = StartPathTest.get(LocalStorageUrlSubstitutor.class);
        // Replaces the whole completed set rather than adding to it, so complete("a") leaves "a"
        // as the only completed page.
        new OnboardingStorage(storage.root).getCompletedPages().setValue(new HashSet<>(Arrays.asList(pageIds)));
    }

    private static String id(Fragment page) {
        // A null page gives null; otherwise the page layout id, which in these tests matches the
        // page id given to page().
        return page == null ? null : ((OnboardingPageFragment<?>) page).getPageLayoutId();
    }

    @Test
    public void theNextPageIsTheFirstAfterTheGivenOne() {
        OnboardingPageNavigator navigator = navigator(null, page("a", CARD, false), page("b", CARD, false), page("c", CARD, false));
        // null starts from the first page. After the last page "c" there is nothing, and an
        // unknown id also gives null rather than the first page.
        assertEquals("a", id(navigator.findPage(null, false)));
        assertEquals("b", id(navigator.findPage("a", false)));
        assertNull(navigator.findPage("c", false));
        assertNull(navigator.findPage("unknown", false));
    }

    @Test
    public void aCompletedPageAndAPageWithNoLayoutAreSkippedAndNotCounted() {
        // Page "a" is completed, "b" has an unknown layout key and "c" is still pending.
        complete("a");
        String noLayout = "{\"name\": \"LorroRen.OnboardingPage.Unknown\", \"version\": 1}";
        OnboardingPageNavigator navigator = navigator(null, page("a", CARD, true), page("b", noLayout, false), page("c", CARD, true));
        // "a" is skipped as completed and "b" because its layout does not resolve, leaving "c".
        assertEquals("c", id(navigator.createFragment()));
        // Skipped pages are not counted, so the sequence holds one page and "c" is at index 0.
        assertEquals(1, navigator.getSequence().numberOfPages);
        assertEquals(0, navigator.getSequence().currentPage);
    }

    @Test
    public void withNoPageDueTheFeatureIsShownAndWithoutOneTheOnboardingFails() {
        complete("a");
        String sample = "{\"key\": {\"name\": \"LorroRen.Sample\", \"version\": 1}, \"params\": {\"title\": \"T\", \"label\": \"L\"}}";
        // With "a" completed no page is due, so the Sample feature is shown.
        assertTrue(navigator(sample, page("a", CARD, true)).createFragment() instanceof SampleFragment);
        try {
            // The same context without a feature must throw NoPageNoFeatureException; catching
            // Throwable lets the assertion report whatever else was thrown.
            navigator(null, page("a", CARD, true)).createFragment();
            fail("an onboarding with no page due and no feature was shown");
        } catch (Throwable e) {
            assertTrue(String.valueOf(e), e instanceof PageNavigator.NavigationException.NoPageNoFeatureException);
        }
    }

    @Test
    public void thePageCompletionConditionFollowsTheCompletedPages() throws InterruptedException {
        Condition condition = (Condition) DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(
                Reflection.getOrCreateKotlinClass(Condition.class), OnboardingPageCompletionCondition.KEY, new ArgumentsHolder()));
        Json json = StartPathTest.get(Json.class);
        JsonElement completed = json.parseToJsonElement("{\"pageId\": \"a\", \"completed\": true}");
        JsonElement pending = json.parseToJsonElement("{\"pageId\": \"a\", \"completed\": false}");
        // Nothing is completed in this test yet, so "a completed" is false and "a pending" is
        // true.
        assertFalse(condition.isSatisfied(completed));
        assertTrue(condition.isSatisfied(pending));
        // take(2) ends the flow after the current false and the one change to true, so toList can
        // return.
        Flow<Boolean> changes = FlowKt.take(condition.observe(completed), 2);
        // The 200 ms delay lets collection begin before the write. The set written holds "a"
        // alongside another id.
        new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
            complete("b", "a");
        }).start();
        // Blocks the test thread until both values have been collected.
        List<?> seen = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.toList(changes, new java.util.ArrayList<>(), continuation));
        assertEquals(Arrays.asList(false, true), seen);
        assertTrue(condition.isSatisfied(completed));
        assertFalse(condition.isSatisfied(pending));
    }
}
