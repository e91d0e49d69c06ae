/*
 * Grants only CAMERA through the Robolectric application shadow. It then checks the permission
 * gateway the start binds: its granted checks, and what requesting a mix of granted and ungranted
 * permissions publishes to its static state flow.
 */
package com.allevan.lorroren.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.robolectric.RuntimeEnvironment;

import app.main.StartPathTest;
import app.panels.PermissionGateway;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HostApplication;

/** The permission gateway the start binds: what it reports granted and what it publishes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PermissionGatewayTest {
    @Test
    public void onlyTheGrantedPermissionsArePublished() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionGateway gateway = StartPathTest.get(PermissionGateway.class);

        // With no permissions named, the check passes.
        assertTrue(gateway.arePermissionsGranted());
        assertTrue(gateway.arePermissionsGranted(Manifest.permission.CAMERA));
        // One ungranted permission in the list makes the whole check fail.
        assertFalse(gateway.arePermissionsGranted(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION));

        gateway.requestPermissions(List.of(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION));
        // Only the granted CAMERA is published; the ungranted location permission is left out.
        assertEquals(Set.of(Manifest.permission.CAMERA), PermissionGateway.permissionsStateFlow.getValue());
    }
}
