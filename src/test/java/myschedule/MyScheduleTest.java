/*
 * Resolves the condition registered under IsInMyScheduleCondition's info key and the app's
 * ScheduleRepository. It then adds and removes ids, checking that the condition answers by the
 * "scheduleItemId" in its JSON against the stored ids, and that MyScheduleManager reports the same
 * set.
 */
package myschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.conditions.Condition;
import app.dependency.ArgumentsHolder;
import app.main.StartPathTest;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import schedule.ScheduleRepository;
import start.HostApplication;

/** My Schedule as the repository keeps it and the content condition 'Event.IsInMySchedule' reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MyScheduleTest {
    @Test
    public void addedItemsAreKeptAndTheConditionFollowsThem() {
        // The resolver's result is unwrapped to get the Condition; no arguments are passed.
        Condition condition = DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(
                Reflection.getOrCreateKotlinClass(Condition.class), IsInMyScheduleCondition.Companion.getINFO_KEY(), new ArgumentsHolder()));
        Json json = StartPathTest.get(Json.class);
        ScheduleRepository repository = StartPathTest.get(ScheduleRepository.class);

        // The store starts empty, so item 2 is not in My Schedule yet.
        assertEquals(Collections.emptySet(), repository.getIds());
        assertFalse(condition.isSatisfied(json.parseToJsonElement("{\"scheduleItemId\": 2}")));

        // Adding 2 and 3 makes the condition hold for 2.
        repository.addItem(2);
        repository.addItem(3);
        assertTrue(condition.isSatisfied(json.parseToJsonElement("{\"scheduleItemId\": 2}")));
        // Another repository reads the same stored ids, and its flow holds them.
        Set<Long> ids = StartPathTest.get(MyScheduleManager.class).observeIds().getValue();
        // Ids come back as Long, so the expected set uses 2L and 3L.
        assertEquals(Set.of(2L, 3L), ids);

        // Removing 2 clears the condition for 2 while 3 stays stored.
        repository.removeItem(2);
        assertFalse(condition.isSatisfied(json.parseToJsonElement("{\"scheduleItemId\": 2}")));
        assertEquals(Set.of(3L), StartPathTest.get(MyScheduleManager.class).getIds());
    }
}
