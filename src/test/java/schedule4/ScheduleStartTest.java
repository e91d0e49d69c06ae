/*
 * Drives the started app through the Program tab with AppDriver, waiting for each step's text to
 * reach the screen before asserting on it, so every assertion reads a screen the app has caught up
 * with. The first test walks one long path whose steps depend on each other, with the day picked,
 * the filter and the My Schedule state carried from step to step. The second publishes generated
 * content from an OtaServer, waits for the app to take it, and checks the scrolling day picker.
 * Both clear the static RootViewState.currentFragment before starting and again in finally, so no
 * fragment of one test reaches the next.
 */
package schedule4;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;

import app.content.manager.AppConfigProvider;
import app.main.StartPathTest;
import app.ota.OtaUpdateStartTest;
import app.rootview.RootViewState;

import java.util.ArrayList;
import java.util.List;

import myschedule.MyScheduleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import otaserver.OtaServer;

import start.AppDriver;
import start.HostApplication;

/**
 * The Program tab's schedule: the first day's sessions, the other day, a filter option, the
 * timeline, My Schedule only (empty, then on the nearest day it offers), a row added to My Schedule, the search and bell buttons, and
 * a session's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w360dp-h1000dp")
public class ScheduleStartTest {
    @Test
    public void theProgramTabShowsTheScheduleDayByDay() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            app.tap("Program");
            app.waitUntil(() -> app.screen().contains("Keynote"));
            // Keynote is awaited first because the schedule loads after the tap; only then are the
            // first day's sessions told apart from the other day's.
            assertTrue(app.screen(), app.screen().contains("Opening") && !app.screen().contains("Workshop"));

            // The second day is picked by its radio button's resource id; the wait holds once the
            // other day's Workshop appears, and Keynote must then be gone.
            app.tap("@radio_2");
            app.waitUntil(() -> app.screen().contains("Workshop"));
            assertTrue(app.screen(), app.screen().contains("Evening Concert") && !app.screen().contains("Keynote"));

            // Choosing Music in the kind filter and closing it with back narrows the second day's
            // list: the wait is for Workshop to go, and the concert must stay.
            app.tap("Kind ▾");
            app.tap("Music");
            app.back();
            app.waitUntil(() -> !app.screen().contains("Workshop"));
            assertTrue(app.screen(), app.screen().contains("Evening Concert"));

            app.tap("Timeline");
            // The wait matches the concert title together with its timelineItemTitle id, so it
            // holds only once the timeline, not the list, shows it.
            app.waitUntil(() -> app.screen().contains("Evening Concert  @timelineItemTitle"));
            app.tap("Timeline");

            // Nothing has been added yet, so My Schedule first shows its empty text.
            app.tap("My Schedule");
            app.waitUntil(() -> app.screen().contains("Your schedule is empty"));
            // Only Saturday's keynote in My Schedule: Sunday is no longer offered, the nearest day shows.
            StartPathTest.get(MyScheduleManager.class).addItem(101);
            // addItem is called directly on the app's MyScheduleManager with item 101, the
            // keynote, and the open My Schedule view follows it without a tap.
            app.waitUntil(() -> app.screen().contains("Keynote"));
            // The second tap turns My Schedule only off: the wait for the concert, which is not in
            // My Schedule, holds only then.
            app.tap("My Schedule");
            app.waitUntil(() -> app.screen().contains("Evening Concert"));

            // The first add offers the reminder settings, once.
            app.tap("@scheduleListItemAddRemove");
            app.waitUntil(() -> app.screen().contains("Session reminders"));
            app.back();
            // The add button stays selected once the reminder sheet is closed with back.
            assertTrue(app.find("@scheduleListItemAddRemove").isSelected());

            // The toolbar's action buttons are collected in view order; index 1 opens the search
            // field and index 0 the reminder settings, as the checks after each click show, and
            // fewer than two shown buttons makes get(1) throw.
            List<View> buttons = new ArrayList<>();
            menuItems(app.activity().getWindow().getDecorView(), buttons);
            buttons.get(1).performClick();
            app.settle();
            assertTrue(app.screen(), app.find("@search_input_text") != null);
            app.back();
            buttons.get(0).performClick();
            app.waitUntil(() -> app.screen().contains("Session reminders"));
            app.back();

            app.tap("Evening Concert");
            // The wait matches the title with the detailTitle id, so it holds only once the
            // detail, not the list, shows it.
            app.waitUntil(() -> app.screen().contains("Evening Concert  @detailTitle"));
            // The detail shows without the schedule's day picker.
            assertFalse(app.screen().contains("@radio_1"));
        } finally {
            // The activity is taken down in lifecycle order whether the steps passed or threw.
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    /** A seven-day content (a session on each day, 12 to 18 June) shows the scrolling picker; a day at its edge brings the next into view. */
    @Test
    public void aLongerEventScrollsItsDays() throws Exception {
        // Builds seven entries, days 12 to 18: for day 12 the item id is 412 and its slot id 4012,
        // starting 2027-06-12T11:00+02:00; every entry ends in a comma.
        StringBuilder items = new StringBuilder("\"scheduleItems\": [");
        StringBuilder slots = new StringBuilder("\"timeSlots\": [");
        for (int day = 12; day <= 18; day++) {
            items.append("{\"id\": 4" + day + ", \"activityId\": 10, \"name\": \"Day " + day + " session\", \"photos\": []},");
            slots.append("{\"id\": 40" + day + ", \"scheduleItemId\": 4" + day + ", \"dayOfEvent\": \"2027-06-" + day
                    + "T00:00:00+02:00\", \"startDate\": \"2027-06-" + day + "T11:00:00+02:00\"},");
        }
        OtaServer server = new OtaServer(0, null).start();
        // The content is published as version 2; the wait below matches that number.
        server.publishFolder("event", 2, OtaUpdateStartTest.CONTENT, "\"scheduleItems\": [", items.toString(), "\"timeSlots\": [", slots.toString());
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            // The app is pointed at the server only after it has started, then paused and resumed;
            // the wait polls the AppConfigProvider until the event content reports version 2.
            OtaUpdateStartTest.pointAt(server);
            app.resume();
            AppConfigProvider contents = StartPathTest.get(AppConfigProvider.class);
            app.waitUntil(() -> contents.findContent("event") != null && contents.findContent("event").getVersion() == 2);
            app.resume();
            app.tap("Program");
            app.waitUntil(() -> app.screen().contains("Day 12 session"));
            // 11:00 AM is the slots' start time; the scrolling picker takes the place of the radio
            // buttons the two-day content shows, so radio_1 is absent.
            assertTrue(app.screen(), app.screen().contains("11:00 AM") && app.find("@scrolling_datepicker_rv") != null);
            assertNull(app.find("@radio_1"));
            // Day 18 is not yet in view, so finding the text 18 gives null until day 17 has been
            // tapped.
            assertNull(app.find("18"));

            app.tap("17");
            app.waitUntil(() -> app.screen().contains("Day 17 session") && app.find("18") != null);
            app.tap("18");
            app.waitUntil(() -> app.screen().contains("Day 18 session"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
            // The server is stopped last, after the app that used it is destroyed.
            server.stop();
        }
    }

    /**
     * Depth-first, children in order; a shown action item is added without looking inside it, and
     * one that does not show is neither added nor searched.
     */
    private static void menuItems(View view, List<View> out) {
        if (view instanceof ActionMenuItemView && view.isShown()) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                menuItems(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
