/*
 * Opens a schedule item by its deep link in the running app and checks that the detail's add
 * button and the app's IsInMyScheduleCondition agree after each of two taps. The condition is
 * taken from the app's service locator, so the test reads the same My Schedule state that the
 * button writes. The keynote, id 101, is used both in the link and in the JSON that the condition
 * is asked about.
 */
package scheduledetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.conditions.Condition;
import app.dependency.ArgumentsHolder;
import app.main.StartPathTest;
import app.rootview.RootViewState;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;

/** The schedule item detail opened by its link: name, time and stage; added to My Schedule and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ScheduleItemDetailStartTest {
    @Test
    public void theLinkOpensTheItemWhichTheUserAddsToMySchedule() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            // Resolved under IsInMyScheduleCondition's info key with empty arguments, then
            // unwrapped to the Condition itself.
            Condition inMySchedule = DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(
                    Reflection.getOrCreateKotlinClass(Condition.class), IsInMyScheduleCondition.Companion.getINFO_KEY(), new ArgumentsHolder()));
            JsonElement keynote = StartPathTest.get(Json.class).parseToJsonElement("{\"scheduleItemId\": 101}");

            app.openLink("eventapp://scheduleitem?id=101");
            app.waitUntil(() -> app.screen().contains("Keynote"));
            String screen = app.screen();
            assertTrue(screen, screen.contains("10:00 - 11:00"));
            assertTrue(screen, screen.contains("Main Stage"));
            assertFalse(app.find("@scheduleItemAddRemove").isSelected());
            // Before any tap both the button and the condition say the keynote is not in My
            // Schedule.
            assertFalse(inMySchedule.isSatisfied(keynote));

            app.tap("@scheduleItemAddRemove");
            // The wait is on the button's selected state; the condition is read only after it,
            // once the add has reached the screen.
            app.waitUntil(() -> app.find("@scheduleItemAddRemove").isSelected());
            assertTrue(inMySchedule.isSatisfied(keynote));

            // A second tap removes the item again, and both must turn back.
            app.tap("@scheduleItemAddRemove");
            app.waitUntil(() -> !app.find("@scheduleItemAddRemove").isSelected());
            assertFalse(inMySchedule.isSatisfied(keynote));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
