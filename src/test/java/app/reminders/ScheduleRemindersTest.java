/*
 * Builds a ConcreteScheduleRemindersService by hand over the running app's WorkManager, content
 * source and project storage. Its item repository, settings repository and schedule repository are
 * anonymous classes backed by this test's fields. The items list feeds the item lookups and the
 * permission field feeds the settings. A MutableStateFlow of bookmarked ids feeds the schedule, so
 * a test sets these fields before calling schedule. schedule triggers the service with an
 * interval, then polls for enqueued jobs under the shared tag and pushes a fresh ids emission
 * whenever the app's own service disturbs the count. A second test runs NotificationWorker
 * directly and reads the posted notification from the NotificationManager shadow.
 */
package app.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.content.manager.ContentManager;
import app.content.manager.ContentSource;
import app.event.EventConfigHolder;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.panels.NavKey;
import app.repository.items.ItemRepository;
import app.settings.SettingsRepository;
import app.util.ServiceLocator;
import com.allevan.event.recipe.EventConfiguration;
import com.allevan.event.reminders.notifications.NotificationWorker;
import com.allevan.event.scheduleItem.ScheduleItem;
import injection.BindingFactory;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import localization.Localizer;
import myschedule.MyScheduleManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import schedule.ScheduleRepository;
import schedule.timed.TimedScheduleItem;
import schedule.timeslot.TimeSlot;
import start.HostApplication;

/**
 * The session reminders on the app's own WorkManager, content and storage: no job with no interval
 * or without the notification permission; the job posts the reminder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ScheduleRemindersTest {
    /**
     * Also used by the app's own reminders service, so activeWork counts jobs from both services.
     */
    private static final String TAG = "tag.scheduleReminders";

    private final Context context = org.robolectric.RuntimeEnvironment.getApplication();
    /**
     * Sessions the item repository serves; tests fill the list before calling schedule.
     */
    private final List<TimedScheduleItem> items = new ArrayList<>();
    /**
     * Read by settings(): checkEnabled reports true only for ThirdKey, so switching to EndKey
     * makes the permission count as refused.
     */
    private NavKey permission = NavKey.ThirdKey.INSTANCE;
    /**
     * Started by the first schedule call and reused for later calls in the same test. It stays
     * null in tests that never schedule.
     */
    private start.AppDriver app;
    /**
     * Runs the service's collectors on the default dispatcher, off the main looper. stopApp
     * cancels it so they do not outlive the test.
     */
    private final kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    @org.junit.Before
    public void freshWorkManager() {
        // WorkManager keeps its instance in a static; each test's Application gets its own.
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
    }

    @org.junit.After
    public void stopApp() {
        CoroutineScopeKt.cancel(scope, null);
        // theJobPostsTheReminder never starts the app, hence the null check.
        if (app != null) app.controller.pause().stop().destroy();
    }

    /**
     * Polls for up to 5 seconds and returns quietly on timeout; the caller checks the outcome
     * itself.
     */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            // WorkManager hands some of its steps to the main thread.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // The short sleep gives background threads time to make progress between looper idles.
            Thread.sleep(20);
        }
    }

    /**
     * Builds a session whose time slot day is the UTC calendar date of start at midnight "Z". The
     * start is the offset date-time, truncated to whole seconds. For example, 00:30+01:00 falls at
     * 23:30 UTC on the previous day, so the day string is that previous date.
     */
    private TimedScheduleItem item(long id, ZonedDateTime start) {
        ScheduleItem scheduleItem = new ScheduleItem(id, 1L, null, "Session " + id, null, null, Collections.emptyList(), Collections.emptyList());
        // substring(0, 10) keeps the yyyy-MM-dd part of the ISO text.
        String day = start.withZoneSameInstant(ZoneId.of("UTC")).toOffsetDateTime().toString().substring(0, 10) + "T00:00:00Z";
        return new TimedScheduleItem(scheduleItem, new TimeSlot(id, id, day, start.toOffsetDateTime().withNano(0).toString(), null));
    }

    /** Runs the service with the given interval chosen, and waits until the old work is gone and the new one is there. */
    private List<WorkInfo> schedule(Integer minutes, int expected) throws Exception {
        if (app == null) {
            // The content is applied as the app starts: the service follows the current project.
            app = start.AppDriver.start((String) null);
            // The service reads the project from the content source, so the test waits until one
            // is current.
            app.waitUntil(() -> ((ContentSource) StartPathTest.get(ContentManager.class)).getCurrentProject() != null);
        }
        WorkManager workManager = WorkManager.getInstance(context);
        MyScheduleManager mySchedule = StartPathTest.get(MyScheduleManager.class);
        // Bookmarking through the real My Schedule also restarts the app's own service. The ids
        // flow below is then seeded from it.
        for (TimedScheduleItem item : items) {
            mySchedule.addItem(item.scheduleItem.getId());
        }
        // The app's own service restarts on the My Schedule change; let it settle first.
        Thread.sleep(300);
        // The service is offered two intervals, 15 and 60 minutes, so a -1 trigger snaps to 15.
        EventConfigHolder config = new EventConfigHolder();
        config.eventConfig.setValue(new EventConfiguration(new EventConfiguration.Reminders(null, Arrays.asList(
                new EventConfiguration.TimeInterval(15, "Starts soon: %@"), new EventConfiguration.TimeInterval(60, "In an hour: %@")))));
        // Seeded with the current bookmarks. The retry loop below replaces its value to make the
        // service schedule again.
        MutableStateFlow<Set<Long>> ids = StateFlowKt.MutableStateFlow(mySchedule.getIds());
        // The UTC zone supplier matches item(), which builds its times in UTC.
        ConcreteScheduleRemindersService service = new ConcreteScheduleRemindersService(workManager,
                scope,
                (ContentSource) StartPathTest.get(ContentManager.class),
                () -> ZoneId.of("UTC"),
                localizer(),
                config,
                new ItemRepository() {
                    @Override
                    public Object getItemsByIds(List<Long> list, Continuation<? super Flow<? extends List<TimedScheduleItem>>> continuation) {
                        // Returns only the items whose ids are in the requested list, in the order
                        // of items. Ids with no item, such as the negative ones added in the retry
                        // loop, match nothing.
                        List<TimedScheduleItem> found = new ArrayList<>();
                        for (TimedScheduleItem item : items) {
                            if (list.contains(item.scheduleItem.getId())) found.add(item);
                        }
                        return FlowKt.flowOf(found);
                    }

                    @Override
                    public Object getItemsByName(String name, Continuation<? super Flow<? extends List<TimedScheduleItem>>> continuation) {
                        // Ignores the name and returns every item.
                        return FlowKt.flowOf(items);
                    }

                    @Override
                    public Object getItemsByTimestamp(long timestamp, Continuation<? super Flow<? extends List<TimedScheduleItem>>> continuation) {
                        // Ignores the timestamp and returns every item.
                        return FlowKt.flowOf(items);
                    }
                },
                new BindingFactory<>(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), ServiceLocator.getResolver(), Unit.INSTANCE),
                settings(),
                repository(ids));
        // A missing interval is sent as -1. Because the service turns -1 into the first interval,
        // the next line clears the stored setting to leave no interval at all.
        service.onReminderTriggered(minutes == null ? -1 : minutes);
        if (minutes == null) service.getRemindersComponent().intervalSetting().update(null);
        service.onReminderDismissed();
        // The app's own service shares the tag and may cancel this run's work as it settles:
        // a new My Schedule emission makes this service schedule again.
        for (int attempt = 1; attempt <= 5; attempt++) {
            waitUntil(() -> activeWork(workManager).size() == expected);
            Thread.sleep(500);
            if (activeWork(workManager).size() == expected) break;
            // The service snaps a -1 to the first interval and stores it, which may land after the null above.
            if (minutes == null) service.getRemindersComponent().intervalSetting().update(null);
            // Adds the negative id -attempt, which is never a real session. The new set differs
            // from the last one, so the StateFlow emits (it drops equal values), yet no session is
            // added.
            Set<Long> changed = new java.util.HashSet<>(ids.getValue());
            changed.add((long) -attempt);
            ids.setValue(changed);
        }
        // Returns whatever is enqueued after the last round, even if the count was never reached;
        // the caller's assertion decides.
        return activeWork(workManager);
    }

    private static List<WorkInfo> activeWork(WorkManager workManager) throws Exception {
        List<WorkInfo> active = new ArrayList<>();
        for (WorkInfo info : workManager.getWorkInfosByTag(TAG).get()) {
            // Cancelled jobs remain queryable by tag, so only ENQUEUED work counts as active.
            if (info.getState() == WorkInfo.State.ENQUEUED) active.add(info);
        }
        return active;
    }

    @Test
    public void noJobWithoutAnIntervalOrWithoutThePermission() throws Exception {
        // One session two hours ahead, so a 15- or 60-minute reminder would still lie in the
        // future.
        items.add(item(9201, ZonedDateTime.now(ZoneId.of("UTC")).plusHours(2)));
        assertEquals(0, schedule(null, 0).size());
        // EndKey makes checkEnabled report false, so the permission counts as refused even though
        // an interval is given next.
        permission = NavKey.EndKey.INSTANCE;
        assertEquals(0, schedule(15, 0).size());
    }

    @Test
    public void theJobPostsTheReminder() {
        // Run by hand, as WorkManager runs it when the delay is over.
        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(context);
        // The input data carries the title and the item id as strings. Runnable::run executes
        // background work on the calling thread, and the progress and foreground updaters return
        // null.
        androidx.work.WorkerParameters parameters = new androidx.work.WorkerParameters(java.util.UUID.randomUUID(),
                new androidx.work.Data.Builder().putString("key.title", "Starts soon: Keynote").putString("key.scheduleItemId", "7").build(),
                Collections.singletonList(TAG), new androidx.work.WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run,
                Dispatchers.getDefault(), workManager.getWorkTaskExecutor(), workManager.getConfiguration().getWorkerFactory(),
                (c, id, data) -> null, (c, id, info) -> null);

        // doWork runs synchronously here, and the assertion checks that it reports success.
        assertEquals(androidx.work.ListenableWorker.Result.success(), new NotificationWorker(context, parameters).doWork());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 7, the value given as key.scheduleItemId.
        Notification notification = Shadows.shadowOf(manager).getNotification(7);
        assertEquals("Starts soon: Keynote", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    private Localizer localizer() {
        // Returns every key unchanged, so configured titles pass through as written.
        return new Localizer() {
            @Override
            public String localize(String key) {
                return key;
            }

            @Override
            public String localizeOrKey(String key) {
                return key;
            }
        };
    }

    private SettingsRepository settings() {
        // Reads the permission field on every call. getConfigFlow captures the field's value when
        // it is called, so later changes do not reach a flow already made.
        return new SettingsRepository() {
            @Override
            public NavKey getConfig() {
                return permission;
            }

            @Override
            public Flow<NavKey> getConfigFlow() {
                return FlowKt.flowOf(permission);
            }

            @Override
            public Object checkEnabled(FragmentActivity fragment, Continuation<? super Flow<Boolean>> continuation) {
                return FlowKt.flowOf(permission == NavKey.ThirdKey.INSTANCE);
            }
        };
    }

    private static ScheduleRepository repository(MutableStateFlow<Set<Long>> ids) {
        // addItem and removeItem do nothing; the id set changes only through the ids flow.
        return new ScheduleRepository() {
            @Override
            public void addItem(long id) {
            }

            @Override
            public Set<Long> getIds() {
                return ids.getValue();
            }

            @Override
            public StateFlow<Set<Long>> observeIds() {
                return ids;
            }

            @Override
            public void removeItem(long id) {
            }
        };
    }
}
