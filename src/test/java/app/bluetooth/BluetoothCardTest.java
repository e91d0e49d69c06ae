/*
 * Walks the bundled onboarding while the Bluetooth adapter is off, then turns Bluetooth on the way
 * the system would and opens onboarding again. The first pass must reach the "Find what is near
 * you" card. The second pass comes after the adapter is enabled, the state broadcast is sent, both
 * permissions are granted and the app is resumed. It must reach its closing label without that
 * card. The finally block tears the app down and clears the current fragment whatever the outcome.
 */
package app.bluetooth;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;

import app.rootview.RootViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;

/** The bundled onboarding's Bluetooth card is due while Bluetooth is off, and no longer once the system turns it on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class BluetoothCardTest {
    @Test
    public void theCardIsShownWhileBluetoothIsOff() {
        Application application = RuntimeEnvironment.getApplication();
        // Set before AppDriver.start, so the app sees the adapter off from its first check.
        shadowOf(application.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start("eventapp://onboarding?title=Details&label=After%20onboarding");
        try {
            app.waitUntil(() -> app.screen().contains("Welcome aboard"));
            app.tap("Next");
            app.waitUntil(() -> app.screen().contains("Stay informed"));
            app.tap("Skip");
            app.waitUntil(() -> app.screen().contains("Find your way"));
            app.tap("Skip");
            app.waitUntil(() -> app.screen().contains("Find what is near you"));
            // Going back from the card moves on to the screen that follows, without taking the
            // card's action.
            app.back();
            app.waitUntil(() -> app.screen().contains("Everything for your visit"));

            // the system turns Bluetooth on, and the app may use it (granted, seen when it comes back)
            shadowOf(application.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
            // The broadcast carries the new state to receivers of ACTION_STATE_CHANGED, alongside
            // the adapter's own enabled setting.
            application.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
            shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
            app.resume();
            app.openLink("eventapp://onboarding?title=Again&label=Bluetooth%20on");
            app.waitUntil(() -> app.screen().contains("Bluetooth on"));
            // The second pass has already reached its label, so the card's text must not be on
            // screen at all.
            assertFalse(app.screen(), app.screen().contains("Find what is near you"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
