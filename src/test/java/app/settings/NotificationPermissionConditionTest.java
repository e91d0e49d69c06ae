/*
 * Resolves the notification-permission condition from the service locator and evaluates it against
 * JSON arguments whose "authorized" field states the expected permission state. The permission is
 * changed through the application shadow. SettingsRepository, taken from the same graph, reports
 * the state as a NavKey, so the test also pins which key stands for undecided, granted and denied.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.conditions.Condition;
import app.dependency.ArgumentsHolder;
import app.main.StartPathTest;
import app.panels.NavKey;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.HostApplication;

/** The notification permission as the content's conditions and the reminders read it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class NotificationPermissionConditionTest {
    @Test
    public void theConditionFollowsWhetherTheAppMayPostNotifications() {
        // unwrap takes the condition out of what the resolver returns for the condition's key.
        Condition condition = DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(
                Reflection.getOrCreateKotlinClass(Condition.class), NotificationPermissionCondition.key, new ArgumentsHolder()));
        Json json = StartPathTest.get(Json.class);
        JsonElement authorized = json.parseToJsonElement("{\"authorized\": true}");
        JsonElement notAuthorized = json.parseToJsonElement("{\"authorized\": false}");
        SettingsRepository state = StartPathTest.get(SettingsRepository.class);

        // Before any grant or denial the state is StartKey, and the condition treats it as not
        // authorized.
        assertEquals(NavKey.StartKey.INSTANCE, state.getConfig());
        assertFalse(condition.isSatisfied(authorized));
        assertTrue(condition.isSatisfied(notAuthorized));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Once granted, "authorized": true holds and the state reads ThirdKey.
        assertTrue(condition.isSatisfied(authorized));
        assertEquals(NavKey.ThirdKey.INSTANCE, state.getConfig());

        // Taken back in the system settings, it reads as denied.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A denial after a grant reads as EndKey, which again satisfies the not-authorized
        // argument.
        assertEquals(NavKey.EndKey.INSTANCE, state.getConfig());
        assertTrue(condition.isSatisfied(notAuthorized));
    }
}
