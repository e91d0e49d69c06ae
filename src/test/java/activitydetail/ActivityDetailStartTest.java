package activitydetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import app.main.StartPathTest;
import app.rootview.RootViewState;

import java.util.Set;

import myschedule.MyScheduleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;

/** The activity detail opened by its link: its time slots; one added to My Schedule, one opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ActivityDetailStartTest {
    @Test
    public void theLinkOpensTheActivityWithItsSlots() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            app.openLink("eventapp://activity?activityId=10");
            app.waitUntil(() -> app.screen().contains("10:00 - 11:00"));
            String screen = app.screen();
            assertTrue(screen, screen.contains("Talks"));
            assertTrue(screen, screen.contains("09:00 - 09:30"));
            // All slots are on the main stage, so it shows once, above them.
            assertTrue(screen, screen.contains("Main Stage  @detailStageName"));

            // The keynote's row: its My Schedule button adds it.
            View keynoteRow = (View) app.find("10:00 - 11:00").getParent();
            ((ViewGroup) keynoteRow).findViewById(com.allevan.starwarscelebration.R.id.scheduleItemAddRemove).performClick();
            app.settle();
            assertEquals(Set.of(101L), StartPathTest.get(MyScheduleManager.class).getIds());

            app.tap("10:00 - 11:00");
            app.waitUntil(() -> app.screen().contains("Keynote"));
            assertTrue(app.find("@scheduleItemAddRemove").isSelected());
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
