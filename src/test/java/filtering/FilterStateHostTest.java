/*
 * Stores a small event data file through the app's EventDataProcessor and resolves the filter host
 * for a checkbox filtering config. It reads the event's items back through
 * TimedScheduleItemRepository using the host's current SQL where clause. Taps on selector options
 * change the host's states, which change that clause and so the names returned. The second test
 * calls FilterStateHost.resolve directly on FilteringState values to show how a filter with
 * nothing chosen folds out of AND and OR. Kotlin suspend calls are driven from Java by await,
 * which runs each one under runBlocking.
 */
package filtering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.eventmodule.EventContent;
import app.eventmodule.EventDataProcessor;
import app.filter.FilterSelectorData;
import app.main.StartPathTest;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.filtering.FilteringPredicate;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dependency.ArgumentsHolder;

import schedule.timed.TimedScheduleItem;
import scheduleitems.TimedScheduleItemRepository;

import start.HostApplication;

/**
 * The filter host that list screens resolve with their layout's filtering: what it lets through of
 * the event's items as the options are tapped and cleared, and how a filter with nothing chosen
 * takes part in AND and OR.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class FilterStateHostTest {
    /**
     * One checkbox filter, kind, whose options combine with OR and each match one tag. The whole
     * predicate is just that filter.
     */
    private static final String FILTERING = "{\"predicate\":\"FILTER kind\",\"filters\":{\"kind\":"
            + "{\"type\":\"checkbox\",\"label\":\"filter.kind\",\"operator\":\"OR\",\"order\":1,\"options\":["
            + "{\"label\":\"talks\",\"predicate\":\"TAG talk\"},"
            + "{\"label\":\"music\",\"predicate\":\"TAG music\"},"
            + "{\"label\":\"food\",\"predicate\":\"TAG food\"}]}}}";

    /**
     * Three items with one time slot each on the same day: item 1 is tagged talk, item 2 music and
     * outdoor, and item 3 has no tags.
     */
    private static final String DATA = "{\"scheduleItems\": ["
            + "{\"id\": 1, \"activityId\": 1, \"name\": \"talk\", \"photos\": [], \"tags\": [\"talk\"]},"
            + "{\"id\": 2, \"activityId\": 1, \"name\": \"concert\", \"photos\": [], \"tags\": [\"music\", \"outdoor\"]},"
            + "{\"id\": 3, \"activityId\": 1, \"name\": \"untagged\", \"photos\": []}],"
            + " \"timeSlots\": ["
            + "{\"id\": 10, \"scheduleItemId\": 1, \"dayOfEvent\": \"2027-06-12T00:00:00+02:00\", \"startDate\": \"2027-06-12T09:00:00+02:00\"},"
            + "{\"id\": 20, \"scheduleItemId\": 2, \"dayOfEvent\": \"2027-06-12T00:00:00+02:00\", \"startDate\": \"2027-06-12T10:00:00+02:00\"},"
            + "{\"id\": 30, \"scheduleItemId\": 3, \"dayOfEvent\": \"2027-06-12T00:00:00+02:00\", \"startDate\": \"2027-06-12T11:00:00+02:00\"}]}";

    @Test
    public void tappedOptionsNarrowTheEventsItemsAndClearLetsAllThrough() throws Exception {
        store(DATA);
        FilteringInfo info = decode(FILTERING);
        // Resolved with the decoded FilteringInfo as its argument, then cast to
        // UpdatableFilterHost to reach its updates and states.
        UpdatableFilterHost host = (UpdatableFilterHost) DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(
                Reflection.getOrCreateKotlinClass(FilterHost.class), Unit.INSTANCE, new ArgumentsHolder(info)));
        TimedScheduleItemRepository items = StartPathTest.get(TimedScheduleItemRepository.class);

        // With nothing checked, the where clause lets all three items through.
        assertEquals(Arrays.asList("talk", "concert", "untagged"), names(items, host));

        // The selector shows the filter's title, then its options; a tap checks one.
        List<FilterSelectorData.FilterSelectorItem> rows = host.getUpdates().getValue().filters.get("kind");
        assertEquals(new FilterSelectorData.FilterSelectorItem.Title("filter.kind"), rows.get(0));
        ((FilterSelectorData.FilterSelectorItem.Option) rows.get(2)).onTap.invoke();
        // Only item 2 carries the music tag.
        assertEquals(Arrays.asList("concert"), names(items, host));

        // The data the selector gets after the tap shows the option checked; a second option widens.
        FilterSelectorData.FilterSelectorItem.Option music = (FilterSelectorData.FilterSelectorItem.Option) host.getUpdates().getValue().filters.get("kind").get(2);
        // The option is read again from the latest updates value to see its checked flag.
        assertEquals(true, music.isActive);
        ((FilterSelectorData.FilterSelectorItem.Option) host.getUpdates().getValue().filters.get("kind").get(1)).onTap.invoke();
        assertEquals(Arrays.asList("talk", "concert"), names(items, host));
        assertEquals(true, host.getFilteringInfo().filters.get("kind") != null);

        // onClearTap takes the ids of the filters to clear. Clearing kind leaves no where clause
        // at all, so the query returns every item again.
        host.getUpdates().getValue().onClearTap.invoke(Collections.singletonList("kind"));
        assertNull(host.getStates().getValue().queryString());
        assertEquals(Arrays.asList("talk", "concert", "untagged"), names(items, host));
    }

    @Test
    public void aFilterWithNothingChosenNarrowsNothing() {
        // Keeps the filters part of FILTERING, from its ,"filters" key onward, to pair it with a
        // new predicate.
        String filters = FILTERING.substring(FILTERING.indexOf(",\"filters\""));
        FilteringState and = new FilteringState(decode("{\"predicate\":\"FILTER kind AND TAG live\"" + filters));
        FilteringState or = new FilteringState(decode("{\"predicate\":\"FILTER kind OR TAG live\"" + filters));

        // The empty filter drops out of the AND, leaving only TAG live.
        assertEquals(new FilteringPredicate.Tag("live"), FilterStateHost.resolve(and, and.predicate));
        // Nothing chosen lets every item through, so the OR lets every item through.
        assertNull(FilterStateHost.resolve(or, or.predicate));
        // A filter the state does not hold narrows nothing either.
        assertNull(FilterStateHost.resolve(or, new FilteringPredicate.Filter("unknown")));

        ((FilteringState.Filter.CheckBox) or.filters.get("kind")).options.get(0).checked = true;
        // Each tag becomes an instr test that looks for the quoted tag in the tags column. An OR
        // joins the two tests inside parentheses.
        assertEquals("(instr(tags, '\"talk\"') > 0 OR instr(tags, '\"live\"') > 0)",
                FilterStateHost.resolve(or, or.predicate).queryString());
    }

    private static FilteringInfo decode(String text) {
        return Json.Default.decodeFromString(FilteringInfo.Companion.serializer(), text);
    }

    private static List<String> names(TimedScheduleItemRepository items, FilterHost host) {
        // A null where clause, as after clearing, is passed on unchanged and means no filtering.
        String where = host.getStates().getValue().queryString();
        // getItemsByName suspends and returns a Flow, and first then takes the list it emits
        // first.
        Flow<List<TimedScheduleItem>> flow = (Flow<List<TimedScheduleItem>>) await(c -> items.getItemsByName(where, (Continuation) c));
        List<TimedScheduleItem> list = (List<TimedScheduleItem>) await(c -> FlowKt.first(flow, c));
        List<String> names = new ArrayList<>();
        for (TimedScheduleItem item : list) names.add(item.scheduleItem.getName());
        return names;
    }

    /** Has the app's event data processor store a recipe folder whose data file holds the text. */
    private static void store(String data) throws Exception {
        // A fresh temporary directory per call, so the processor reads only this data file.
        File dir = Files.createTempDirectory("event").toFile();
        Files.writeString(new File(dir, EventContent.FILE_NAME).toPath(), data);
        EventDataProcessor processor = StartPathTest.get(EventDataProcessor.class);
        await(c -> processor.store(dir.toPath(), c));
    }

    @SuppressWarnings("unchecked")
    private static Object await(Function1<Continuation<Object>, Object> call) {
        try {
            // runBlocking hands the coroutine's continuation to the call, blocks until it
            // completes and returns its result.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<Object>) c));
        } catch (InterruptedException e) {
            // An interrupt while blocked fails the test as an AssertionError, since this helper
            // declares no checked exception.
            throw new AssertionError(e);
        }
    }
}
