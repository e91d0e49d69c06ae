/*
 * Resolves the Bluetooth condition from the service locator under BluetoothPermissionCondition.key
 * and steps it through adapter and permission changes. Adapter changes arrive as
 * ACTION_STATE_CHANGED broadcasts. Permission changes are picked up after
 * PermissionGateway.requestPermissions. The main looper is idled each time, so queued work runs
 * before each check. The condition must hold at every step except when the adapter is on and both
 * BLUETOOTH_CONNECT and BLUETOOTH_SCAN are granted.
 */
package app.bluetooth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Looper;

import app.conditions.Condition;
import app.dependency.ArgumentsHolder;
import app.main.StartPathTest;
import app.panels.PermissionGateway;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.HostApplication;

/** The content condition the start binds for Bluetooth: it holds while Bluetooth can't be used. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class BluetoothConditionTest {
    @Test
    public void theConditionHoldsUntilTheAdapterIsOnAndBothBluetoothPermissionsAreGranted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        // Only CONNECT is granted at first, so a single missing permission can be tested before
        // SCAN is added.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Condition condition = DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(
                Reflection.getOrCreateKotlinClass(Condition.class), BluetoothPermissionCondition.key, new ArgumentsHolder()));
        PermissionGateway permissions = StartPathTest.get(PermissionGateway.class);
        // Holds, because the adapter is off and SCAN is missing.
        assertTrue(condition.isSatisfied(null));

        // The adapter's shadow stays disabled and only this broadcast reports ON, so the later
        // false result depends on the condition following the broadcast.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        // The request makes the gateway recheck; SCAN is still not granted, so the condition must
        // keep holding.
        permissions.requestPermissions(List.of(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("one of the two permissions is not enough", condition.isSatisfied(null));

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        permissions.requestPermissions(List.of(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(condition.isSatisfied(null));

        // TURNING_OFF counts as unusable, so the condition holds again even though both
        // permissions remain granted.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.isSatisfied(null));
    }
}
