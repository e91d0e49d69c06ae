/*
 * Builds TimedScheduleItems by hand and passes them through the schedule classes together with a
 * ScheduleListViewModel resolved from the container. The first test turns the items into rows
 * through ScheduleViewDataFlow. The second calls DatePickerDataLambda and ScheduleViewDataLambda
 * directly with a set of My Schedule ids, before and after turning on the view model's
 * filterEnabled flag.
 */
package schedule4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;

import app.dependency.ArgumentsHolder;
import app.rootview.RootViewState;
import app.schedule2.DatePickerDataLambda;
import app.schedule2.ScheduleListViewData;
import app.schedule2.ScheduleListViewModel;
import app.schedule2.ScheduleViewDataFlow;
import app.schedule2.ScheduleViewDataLambda;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.event.scheduleItem.ScheduleItem;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import schedule.timed.TimedScheduleItem;
import schedule.timeslot.TimeSlot;

import start.AppDriver;
import start.HostApplication;

/** The schedule's rows and days: headers by start time, names ignoring case, My Schedule only, one day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ScheduleRowsTest {
    /**
     * Midnight of each day at a +02:00 offset; the start times below fall within SAT.
     */
    private static final String SAT = "2027-06-12T00:00:00+02:00";
    private static final String SUN = "2027-06-13T00:00:00+02:00";

    /**
     * The item's id also serves as both ids of its time slot; a null start makes the item untimed.
     */
    private static TimedScheduleItem item(long id, String name, String day, String start) {
        return new TimedScheduleItem(new ScheduleItem(id, 1, null, name, null, null, Collections.emptyList(), Collections.emptyList()),
                new TimeSlot(id, id, day, start, null));
    }

    private static ScheduleListViewModel viewModel() {
        // Resolved under the ViewModel class with ScheduleListViewModel.class as key and a single
        // null argument.
        return (ScheduleListViewModel) DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(
                Reflection.getOrCreateKotlinClass(ViewModel.class), ScheduleListViewModel.class, new ArgumentsHolder(new Object[] {null})));
    }

    @Test
    public void rowsGroupByStartWithTheUntimedFirstAndNamesIgnoringCase() throws Exception {
        // The rows' names are localized: the content (its texts) is applied once the app is up.
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        // Torn down at once: only the content applied during start is needed, not the screen.
        app.controller.pause().stop().destroy();
        RootViewState.currentFragment.setValue(null);
        ScheduleListViewModel viewModel = viewModel();
        // Marks item 2, "Alpha", as in My Schedule through the view model's store.
        viewModel.getFavouritesStore().addItem(2);
        // beta and Alpha start at 10:00, delta at 9:00, and gamma has no start.
        List<TimedScheduleItem> items = Arrays.asList(item(1, "beta", SAT, "2027-06-12T10:00:00+02:00"),
                item(2, "Alpha", SAT, "2027-06-12T10:00:00+02:00"), item(3, "gamma", SAT, null), item(4, "delta", SAT, "2027-06-12T09:00:00+02:00"));
        @SuppressWarnings("unchecked")
        List<ScheduleListViewData> rows = (List<ScheduleListViewData>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                FlowKt.first((kotlinx.coroutines.flow.Flow<Object>) (Object) new ScheduleViewDataFlow(FlowKt.flowOf(items), viewModel, null), c));

        List<String> shown = new ArrayList<>();
        for (ScheduleListViewData row : rows) {
            // Item rows are recorded by name; every other row kind is recorded as "header".
            shown.add(row instanceof ScheduleListViewData.ScheduleItem ? ((ScheduleListViewData.ScheduleItem) row).name : "header");
        }
        // The untimed gamma comes first with no header, then a header with delta at 9:00, then a
        // header with Alpha and beta at 10:00.
        assertEquals(Arrays.asList("gamma", "header", "delta", "header", "Alpha", "beta"), shown);
        // Row 4 is Alpha, flagged because id 2 was added to My Schedule.
        assertTrue(((ScheduleListViewData.ScheduleItem) rows.get(4)).isInMySchedule);
        // Building the rows also stores them on the view model.
        assertEquals(rows, viewModel.scheduleItems);
    }

    @Test
    public void theDaysAndTheDayRowsFollowMyScheduleOnly() {
        ScheduleListViewModel viewModel = viewModel();
        // a and c fall on Saturday and b on Sunday, all untimed; only id 2 is in My Schedule.
        List<TimedScheduleItem> items = Arrays.asList(item(1, "a", SAT, null), item(2, "b", SUN, null), item(3, "c", SAT, null));
        ZonedDateTime sat = items.get(0).timeSlot.dayOfEvent;

        // With the filter off, the days are Saturday then Sunday, and Saturday's rows are a and c,
        // regardless of the id set.
        assertEquals(Arrays.asList(sat, items.get(1).timeSlot.dayOfEvent), new DatePickerDataLambda(viewModel, null).invoke(items, Set.of(2L), null));
        assertEquals(Arrays.asList(items.get(0), items.get(2)), new ScheduleViewDataLambda(viewModel, null).invoke(items, Set.of(2L), sat, null));

        // Turning the filter on limits both to My Schedule, so only b's Sunday remains and
        // Saturday has no rows.
        viewModel.filterEnabled.setValue(true);
        assertEquals(Arrays.asList(items.get(1).timeSlot.dayOfEvent), new DatePickerDataLambda(viewModel, null).invoke(items, Set.of(2L), null));
        assertEquals(Collections.emptyList(), new ScheduleViewDataLambda(viewModel, null).invoke(items, Set.of(2L), sat, null));
    }
}
