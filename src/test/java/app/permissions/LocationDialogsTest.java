/*
 * Drives LocationService.requestPermissions three times on a started MainActivity, with the map
 * view model's two dialogs, while Robolectric's shadow package manager decides whether a rationale
 * is due. Each ask starts the request as a coroutine in the activity's lifecycle scope and keeps
 * its Deferred; refuse answers the pending system prompt by passing a denial intent to the
 * activity's dispatchRequestPermissionsResult, the path a device's answer takes. The order
 * matters: a plain refusal first, then a refusal after the rationale while the flag is set, and
 * then, with the flag cleared, an ask that counts as refused for good.
 */
package app.permissions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.lifecycle.LifecycleOwnerKt;

import app.geomap.GeoMapViewModel;
import app.location.permissions2.LocationService;
import app.main.StartPathTest;
import app.rootview.RootViewState;

import com.allevan.app.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.FlowKt;

import localization.LocalizationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import start.AppDriver;
import start.HostApplication;

/**
 * The location asked with the map's dialogs (their texts from the app's strings and the content): once refused, the
 * next ask explains it first (rationale, then the system prompt); once refused for good, the next one offers the
 * app's settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class LocationDialogsTest {
    @Test
    public void aRefusedLocationShowsTheRationaleThenTheSettingsDialog() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            MainActivity activity = app.activity();
            LocationService service = StartPathTest.get(LocationService.class);
            // Only the view model's two dialog fields are used below; its other arguments are
            // null.
            GeoMapViewModel map = new GeoMapViewModel(null, service, null, null, StartPathTest.get(LocalizationService.class), activity);
            PackageManager packages = activity.getPackageManager();

            Deferred<Object> first = ask(app, service, map);
            refuse(app);
            app.waitUntil(first::isCompleted);
            // A refused prompt completes the flow's first value with false.
            assertEquals(false, first.getCompleted());

            // With the rationale flag on, the second ask shows the explanation dialog before the
            // system prompt.
            shadowOf(packages).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
            Deferred<Object> second = ask(app, service, map);
            AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Let Event use your location", shadowOf(rationale).getTitle().toString());
            assertEquals("Your location shows where you are on the venue map", shadowOf(rationale).getMessage().toString());
            // Confirming the rationale goes on to the system prompt.
            rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            app.settle();
            // The flag is cleared before the refusal, so afterwards no rationale is due, which is
            // how a refusal for good looks.
            shadowOf(packages).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
            refuse(app);
            app.waitUntil(second::isCompleted);
            assertEquals(false, second.getCompleted());

            // Refused with no rationale due, the third ask offers the settings dialog instead of a
            // prompt.
            Deferred<Object> third = ask(app, service, map);
            AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Location is off", shadowOf(settings).getTitle().toString());
            assertEquals("Settings", settings.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // The negative button completes the ask with false without opening settings.
            settings.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            app.waitUntil(third::isCompleted);
            assertEquals(false, third.getCompleted());
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    private static Deferred<Object> ask(AppDriver app, LocationService service, GeoMapViewModel map) {
        // The default start runs the collection until the flow's first value, which becomes the
        // Deferred's result.
        Deferred<Object> answer = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(app.activity()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FlowKt.first(service.requestPermissions(app.activity(), map.locationRequestDialog, map.locationDeniedDialog, false), continuation));
        // settle runs before returning, so the caller finds the dialog or the prompt already
        // shown.
        app.settle();
        return answer;
    }

    /** The user refuses the system's permission prompt, whose answer the system hands back as it does on a device. */
    private static void refuse(AppDriver app) {
        // The last request supplies the request code and the permission names that the answer must
        // echo.
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity()).getLastRequestedPermission();
        // Two denial results are sent along with the requested names.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // dispatchRequestPermissionsResult is not public API, so it is called by reflection with
        // the request code and the answer intent.
        ReflectionHelpers.callInstanceMethod(Activity.class, app.activity(), "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        app.settle();
    }
}
