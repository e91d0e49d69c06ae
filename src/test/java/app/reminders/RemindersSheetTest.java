package app.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.RadioButton;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.rootview.RootViewState;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import myschedule.MyScheduleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import start.AppDriver;
import start.HostApplication;

/**
 * The reminder settings sheet, opened by its link over the current screen: the content's intervals; a tap stores the
 * interval and the session reminders follow it; with notifications refused the sheet stays and a dialog offers the settings;
 * the presenter that the schedule opens it by shows a feature that is shown once only the first time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RemindersSheetTest {
    /**
     * Assigned by every test. stopApp dereferences it without a null check, so each test must
     * start the app.
     */
    private AppDriver app;

    @Before
    public void freshWorkManager() {
        // With the delegate cleared, WorkManager builds a new instance on this test's Application
        // instead of reusing one bound to an earlier test's Application.
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        // The current fragment is static and outlives the activity, so it is cleared to keep an
        // earlier test's fragment off the new screen.
        RootViewState.currentFragment.setValue(null);
    }

    @After
    public void stopApp() {
        // Takes the activity through its lifecycle to destruction. The fragment state is then
        // cleared again so the next test starts empty.
        app.controller.pause().stop().destroy();
        RootViewState.currentFragment.setValue(null);
    }

    private static Integer storedInterval() {
        // Reads the interval setting's current value from the app's project storage; assertions
        // compare it with a boxed Integer.
        return androidx.appcompat.widget.k_2.g(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage)
                .intervalSetting().getValues().getValue();
    }

    private List<WorkInfo> reminders() throws Exception {
        // Blocks on the future and returns every job with the reminders tag in any state; callers
        // pick the states they need.
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("tag.scheduleReminders").get();
    }

    @Test
    public void aTappedIntervalIsStoredAndTheBookmarkedSessionsReminderFollowsIt() throws Exception {
        // With the permission granted up front, the tap raises no prompt and the sheet can close
        // at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app = AppDriver.start("eventapp://reminders");
        // The link opens the sheet asynchronously, so the test waits for an interval to render
        // before reading the screen.
        app.waitUntil(() -> app.screen().contains("30 minutes before"));
        // The sheet lies over the start screen: the welcome text behind it and the sheet's own
        // entries are on screen together.
        assertTrue(app.screen(), app.screen().contains("Welcome to the event") && app.screen().contains("Session reminders")
                && app.screen().contains("10 minutes before"));
        // Bookmarks item 200, so the reminder service has a session to schedule.
        StartPathTest.get(MyScheduleManager.class).addItem(200L);

        app.tap("30 minutes before");
        // The sheet closes after the interval is stored; no dialog being shown marks that point.
        app.waitUntil(() -> AppDriver.shownDialog() == null);
        assertEquals(Integer.valueOf(30), storedInterval());
        // The Evening Concert starts on June 12, 2027 at 20:00 in the event's time zone.
        long expected = Duration.between(ZonedDateTime.now(), ZonedDateTime.of(2027, 6, 12, 20, 0, 0, 0, ZoneId.of("Europe/Berlin")))
                .minusMinutes(30).toMillis();
        // The 60-second tolerance covers the time between computing expected here and the service
        // computing its delay. The future's checked exceptions are wrapped so the condition throws
        // only unchecked errors.
        app.waitUntil(() -> {
            try {
                return reminders().stream().anyMatch(info -> info.getState() == WorkInfo.State.ENQUEUED
                        && Math.abs(info.getInitialDelayMillis() - expected) < 60_000);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Opening the sheet again must show the stored interval already selected.
        app.openLink("eventapp://reminders");
        assertTrue(((RadioButton) app.find("30 minutes before")).isChecked());
        // Back closes only the sheet, which leaves the welcome screen without the sheet's title.
        app.back();
        assertFalse(app.screen(), app.screen().contains("Session reminders"));
        assertTrue(app.screen(), app.screen().contains("Welcome to the event"));
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /** Taps the interval, and answers the permission request that the tap makes as the user does in the system's prompt. */
    private void tapAndAnswer(String interval, int answer) {
        // Keeps the last request from before the tap, so the wait below can recognise a new
        // request by reference.
        ShadowActivity.PermissionsRequest before = shadowOf(app.activity()).getLastRequestedPermission();
        app.tap(interval);
        app.waitUntil(() -> shadowOf(app.activity()).getLastRequestedPermission() != before);
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity()).getLastRequestedPermission();
        // Only a grant changes shadow state. A denial leaves both the permission and the
        // notification setting as they were.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Allowing them in the prompt turns the app's notifications on.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            shadowOf(notifications()).setNotificationsEnabled(true);
        }
        // Delivers the result as the system would after its prompt, with one result entry for the
        // single permission.
        app.activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {answer});
    }

    @Test
    public void notificationsTurnedOnInThePermissionPromptTakeTheInterval() {
        // Notifications start disabled, so the tap has to ask for the permission before the
        // interval can take effect.
        shadowOf(notifications()).setNotificationsEnabled(false);
        app = AppDriver.start("eventapp://reminders");
        app.waitUntil(() -> app.screen().contains("10 minutes before"));

        tapAndAnswer("10 minutes before", PackageManager.PERMISSION_GRANTED);
        // The interval is stored only once the granted result arrives, so the test waits for it
        // instead of asserting at once.
        app.waitUntil(() -> Integer.valueOf(10).equals(storedInterval()));
        app.waitUntil(() -> !app.screen().contains("Session reminders"));
    }

    @Test
    public void aFeatureShownOnceIsPresentedTheFirstTimeOnly() {
        // Starting without a link leaves the presenter as the only thing that can open the sheet.
        app = AppDriver.start((String) null);
        app.reminders2.FeatureInfoPresenter presenter = StartPathTest.get(app.reminders2.FeatureInfoPresenter.class);
        presenter.showFeatureOnce("eventapp://reminders", new app.reminders2.RemindersFragment());
        app.waitUntil(() -> app.screen().contains("Session reminders"));
        app.back();
        // The second call with the same link must show nothing. settle runs pending work first, so
        // the missing sheet is not a timing effect.
        presenter.showFeatureOnce("eventapp://reminders", new app.reminders2.RemindersFragment());
        app.settle();
        assertFalse(app.screen(), app.screen().contains("Session reminders"));
    }

    @Test
    public void refusedNotificationsKeepTheSheetAndOfferTheSettings() {
        // No permission is granted here, so the tap prompts for it.
        app = AppDriver.start("eventapp://reminders");
        app.waitUntil(() -> app.screen().contains("10 minutes before"));

        // The tap asks for the permission; the user refuses it in the system's prompt.
        tapAndAnswer("10 minutes before", PackageManager.PERMISSION_DENIED);
        // The settings dialog appears asynchronously after the denied result.
        app.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow notifications in the settings to get reminders.", shadowOf(alert).getMessage().toString());
        // The sheet stays open behind the dialog.
        assertTrue(app.screen(), app.screen().contains("Session reminders"));

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.settle();
        // Robolectric records the started intent instead of launching it, so the test can read
        // back what the positive button asked for.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // The extra names this app's package, so the settings screen opens at this app's page.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }
}
