/*
 * Builds ScheduleItemViewData directly from a ScheduleItem, a TimeSlot and an optional Stage,
 * inside a started app so that the text keys resolve and the event's time zone is set. The
 * TimeSlot arguments run id, schedule item id, day, start and end, with start and end nullable.
 * Each test starts and stops its own app through the @Before and @After methods.
 */
package scheduledetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.stage.Stage;

import com.allevan.event.scheduleItem.ScheduleItem;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import schedule.timeslot.TimeSlot;
import schedule2.ScheduleItemViewData;
import schedule2.ScheduleItemViewDataFactory;
import app.rootview.RootViewState;
import start.AppDriver;
import start.HostApplication;

/** How a time slot shows: in the event's zone (Europe/Berlin), with or without an end, start or stage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ScheduleItemViewDataTest {
    /**
     * The name and stage are text keys; the started app's texts turn them into Keynote and Main
     * Stage.
     */
    private final ScheduleItem keynote = new ScheduleItem(101, 10, 1L, "event.item.keynote", null, null, List.of(), List.of());
    private final Stage main = new Stage(1, "event.stage.main", null, List.of(), List.of(), "eventapp://sample");
    private AppDriver app;

    /** The started app has applied the content: its texts and its time zone. */
    @Before
    public void start() {
        RootViewState.currentFragment.setValue(null);
        app = AppDriver.start((String) null);
    }

    @After
    public void stop() {
        app.controller.pause().stop().destroy();
        RootViewState.currentFragment.setValue(null);
    }

    @Test
    public void timesShowInTheEventsZoneFromStartToEnd() {
        // 22:30 to 23:15 UTC is 00:30 to 01:15 in Berlin's summer time (UTC+2), already on June
        // 13; the expected day follows the start, not the day field, which is 02:00 on June 12 in
        // Berlin.
        ScheduleItemViewData data = ScheduleItemViewDataFactory.INSTANCE.create(keynote,
                new TimeSlot(1, 101, "2027-06-12T00:00:00+00:00", "2027-06-12T22:30:00+00:00", "2027-06-12T23:15:00+00:00"), main, true);
        assertEquals("Keynote", data.name);
        assertEquals("Sunday, June 13, 2027", data.dayOfEvent);
        assertEquals("00:30 - 01:15", data.timeOfEvent);
        assertEquals("Main Stage", data.stage);
        assertEquals(true, data.isInMySchedule);
    }

    @Test
    public void aSlotWithoutEndShowsItsStartAndOneWithoutStartItsDayAlone() {
        ScheduleItemViewData noEnd = ScheduleItemViewDataFactory.INSTANCE.create(keynote,
                new TimeSlot(1, 101, "2027-06-13T00:00:00+02:00", "2027-06-13T14:00:00+02:00", null), null, false);
        // With no end only the start shows, and with no stage the stage is null.
        assertEquals("14:00", noEnd.timeOfEvent);
        assertNull(noEnd.stage);

        ScheduleItemViewData noStart = ScheduleItemViewDataFactory.INSTANCE.create(keynote,
                new TimeSlot(1, 101, "2027-06-13T00:00:00+02:00", null, null), null, false);
        assertEquals("Sunday, June 13, 2027", noStart.dayOfEvent);
        // With no start the day comes from the day field and the time is the empty string.
        assertEquals("", noStart.timeOfEvent);
    }
}
