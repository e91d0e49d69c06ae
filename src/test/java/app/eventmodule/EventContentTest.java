/*
 * Checks the event database that EventDataProcessor fills, through the stage, activity, detail,
 * schedule item and timed item repositories. The first test starts the whole app and reads the
 * bundled event content. The others call store() to process a JSON data file written to a fresh
 * temporary folder, then read it back. Repository calls are suspend functions that return a Flow.
 * first() awaits the call and then the flow's first value, each in its own runBlocking, so every
 * read happens on the test thread.
 */
package app.eventmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import activity.ActivityRepository;

import app.main.StartPathTest;
import app.repository.detail.DetailRepository;
import app.rootview.RootViewState;
import app.schedule.ScheduleItemRepository;
import app.stage.Stage;

import com.allevan.event.activity.content.ContentActivity;
import com.allevan.event.scheduleItem.ScheduleItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import schedule.timed.TimedScheduleItem;
import schedule.timeslot.TimeSlot;
import scheduleitems.TimedScheduleItemRepository;
import stage.StageRepository;

import start.HostApplication;

/**
 * The event database as the started app fills it from the bundled content's event recipe, and the
 * rules its repositories read it by.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class EventContentTest {

    @Test
    public void theStartedAppHasTheEventContentInItsRepositories() {
        // The static current fragment is cleared before start and in the finally block, so this
        // test starts from, and leaves, a clean root state.
        RootViewState.currentFragment.setValue(null);
        start.AppDriver app = start.AppDriver.start((String) null);
        try {
            StageRepository stages = StartPathTest.get(StageRepository.class);
            // The content is filled in after the app starts, so the test polls until the stage
            // list is non-empty before asserting on it.
            app.waitUntil(() -> !this.<List<Stage>>first(c -> stages.fetchItems(c)).isEmpty());
            List<Stage> stageList = first(c -> stages.fetchItems(c));
            // The names are compared as a list, so the repository's order counts, not just which
            // stages are there.
            assertEquals(Arrays.asList("event.stage.main", "event.stage.garden"), names(stageList));

            ActivityRepository activities = StartPathTest.get(ActivityRepository.class);
            // A null search is passed to get the activity list compared below, in the repository's
            // order.
            List<ContentActivity> activityList = first(c -> activities.searchItems(null, c));
            // By their order; one without an order comes last.
            assertEquals(Arrays.asList(10L, 20L, 30L), activityIds(activityList));

            TimedScheduleItemRepository items = StartPathTest.get(TimedScheduleItemRepository.class);
            // The stored schedule gives these two items for the value 10, in this order.
            List<TimedScheduleItem> talks = first(c -> items.getItemsByTimestamp(10L, c));
            assertEquals(Arrays.asList("event.item.opening", "event.item.keynote"), itemNames(talks));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    @Test
    public void aScheduleItemHasATimeSlotPerDayInTheirOrder() throws Exception {
        // Item 5 has slot 52 on the second day at 08:00 and slot 51 on the first day at 18:00.
        // Item 6 has slot 61 on the first day at 09:00. The slots are listed out of order so that
        // sorting shows in the result.
        store("{\"scheduleItems\": [{\"id\": 5, \"activityId\": 1, \"name\": \"late\", \"photos\": []},"
                + " {\"id\": 6, \"activityId\": 1, \"name\": \"early\", \"photos\": []}],"
                + " \"timeSlots\": ["
                + "{\"id\": 52, \"scheduleItemId\": 5, \"dayOfEvent\": \"2027-06-13T00:00:00+02:00\", \"startDate\": \"2027-06-13T08:00:00+02:00\"},"
                + "{\"id\": 51, \"scheduleItemId\": 5, \"dayOfEvent\": \"2027-06-12T00:00:00+02:00\", \"startDate\": \"2027-06-12T18:00:00+02:00\"},"
                + "{\"id\": 61, \"scheduleItemId\": 6, \"dayOfEvent\": \"2027-06-12T00:00:00+02:00\", \"startDate\": \"2027-06-12T09:00:00+02:00\"}]}");
        TimedScheduleItemRepository items = StartPathTest.get(TimedScheduleItemRepository.class);
        // Each timed item pairs one schedule item with one of its slots, so item 5 appears once
        // per slot.
        List<TimedScheduleItem> timed = first(c -> items.getItemsByIds(Arrays.asList(5L, 6L), c));
        List<Long> slots = new ArrayList<>();
        for (TimedScheduleItem item : timed) {
            // Checks that every pair joins an item with a slot of its own.
            assertEquals(item.scheduleItem.getId(), item.timeSlot.scheduleItemId);
            slots.add(item.timeSlot.id);
        }
        // Day by day, and within a day by start.
        assertEquals(Arrays.asList(61L, 51L, 52L), slots);

        DetailRepository details = StartPathTest.get(DetailRepository.class);
        TimeSlot firstSlot = first(c -> details.getDetail(5L, c));
        // The detail of item 5 is its first slot in that order, 51 on the first day, even though
        // 52 is listed first in the data.
        assertEquals(51L, firstSlot.id);
    }

    @Test
    public void anUnknownIdGivesNothing() throws Exception {
        // One stage, one activity and one schedule item linked by ids, so known and unknown ids
        // can be compared.
        store("{\"stages\": [{\"id\": 1, \"name\": \"stage\", \"photos\": []}],"
                + " \"activities\": [{\"id\": 2, \"name\": \"activity\", \"photos\": []}],"
                + " \"scheduleItems\": [{\"id\": 3, \"activityId\": 2, \"stageId\": 1, \"name\": \"item\", \"photos\": []}]}");
        StageRepository stages = StartPathTest.get(StageRepository.class);
        assertEquals("stage", this.<Stage>first(c -> stages.fetchItem(1L, c)).name);
        // An id not in the data gives a null value from the flow instead of an error. The same
        // holds for each repository below.
        assertNull(first(c -> stages.fetchItem(99L, c)));
        ActivityRepository activities = StartPathTest.get(ActivityRepository.class);
        assertNull(first(c -> activities.loadItemsAt(99L, c)));
        DetailRepository details = StartPathTest.get(DetailRepository.class);
        assertNull(first(c -> details.getDetail(99L, c)));
        ScheduleItemRepository items = StartPathTest.get(ScheduleItemRepository.class);
        // The schedule item keeps its stageId of 1 from the data.
        assertEquals(Long.valueOf(1L), this.<ScheduleItem>first(c -> items.loadScheduleItem(3L, c)).getStageId());
        assertNull(first(c -> items.loadScheduleItem(99L, c)));
    }

    @Test
    public void newContentReplacesTheRowsOfTheOld() throws Exception {
        // The second store holds only stage 2 with a new name. The result shows stage 1 removed
        // and stage 2 replaced, not merged.
        store("{\"stages\": [{\"id\": 1, \"name\": \"old one\", \"photos\": []}, {\"id\": 2, \"name\": \"old two\", \"photos\": []}]}");
        store("{\"stages\": [{\"id\": 2, \"name\": \"new two\", \"photos\": []}]}");
        StageRepository stages = StartPathTest.get(StageRepository.class);
        assertEquals(Arrays.asList("new two"), names(first(c -> stages.fetchItems(c))));
    }

    /** Has the app's event data processor store a recipe folder whose data file holds the text. */
    private void store(String data) throws Exception {
        // Each call uses a new folder, so files from earlier calls never mix in.
        File dir = Files.createTempDirectory("event").toFile();
        Files.writeString(new File(dir, EventContent.FILE_NAME).toPath(), data);
        EventDataProcessor processor = StartPathTest.get(EventDataProcessor.class);
        // await blocks until the processor has stored the folder, so the repositories can be read
        // right after this returns.
        await(c -> processor.store(dir.toPath(), c));
    }

    /** The first value of the flow that the repository call gives. */
    @SuppressWarnings("unchecked")
    private <T> T first(Function1<Continuation<Object>, Object> call) {
        // The first await finishes the suspend repository call, which gives the Flow. The second
        // await collects only the first value that the flow emits.
        Flow<T> flow = (Flow<T>) await(call);
        return (T) await(c -> FlowKt.first(flow, c));
    }

    @SuppressWarnings("unchecked")
    private static Object await(Function1<Continuation<Object>, Object> call) {
        try {
            // runBlocking runs the suspend call on the current thread and returns its result. The
            // cast fits the lambda's continuation to the call's signature.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<Object>) c));
        } catch (InterruptedException e) {
            // An interrupted wait becomes a test failure instead of a checked exception that
            // callers would have to declare.
            throw new AssertionError(e);
        }
    }

    /**
     * Keeps the list order, so that order assertions on stages work.
     */
    private static List<String> names(List<Stage> stages) {
        List<String> names = new ArrayList<>();
        for (Stage stage : stages) names.add(stage.name);
        return names;
    }

    /**
     * Gives the activity ids in list order for the ordering assertion.
     */
    private static List<Long> activityIds(List<ContentActivity> activities) {
        List<Long> ids = new ArrayList<>();
        for (ContentActivity activity : activities) ids.add(activity.getId());
        return ids;
    }

    /**
     * Gives item names in list order, one per timed item, so an item with two slots would appear
     * twice.
     */
    private static List<String> itemNames(List<TimedScheduleItem> items) {
        List<String> names = new ArrayList<>();
        for (TimedScheduleItem item : items) names.add(item.scheduleItem.getName());
        return names;
    }
}
