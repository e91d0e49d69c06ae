/*
 * Starts the app from an onboarding link and walks its four pages by tapping each main action. For
 * each permission page, the permissions are granted on the shadow application before the tap. The
 * last page leads to the feature, built from the link's title and label. Going back lands on the
 * home screen, and a second onboarding link then opens its feature directly with no welcome page.
 */
package onboarding;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import app.rootview.RootViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;

/**
 * A feature preceded by onboarding, opened by the link the bundled links config maps: its pages come first, each
 * page's main action leads to the next (the notification, location and Bluetooth permissions, granted, through the permission gateway), the
 * last one to the feature; done once, the onboarding is not shown again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OnboardingStartTest {
    @Test
    public void theOnboardingPagesLeadToTheFeatureOnce() {
        RootViewState.currentFragment.setValue(null);
        // The link's label ("After onboarding", with %20 for the space) is the text the feature
        // shows, which marks its arrival.
        AppDriver app = AppDriver.start("eventapp://onboarding?title=Details&label=After%20onboarding");
        try {
            app.waitUntil(() -> app.screen().contains("Welcome aboard"));
            // The welcome page's main action only moves on.
            app.tap("Next");
            app.waitUntil(() -> app.screen().contains("Stay informed"));
            // notifications allowed, as in the system prompt the page asks through
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            app.tap("Allow notifications");
            app.waitUntil(() -> app.screen().contains("Find your way"));
            // Both fine and coarse location are granted before the location page's action.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            app.tap("Allow location");
            app.waitUntil(() -> app.screen().contains("Find what is near you"));
            // Bluetooth connect and scan are granted before the last page's action.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
            app.tap("Turn on Bluetooth");
            app.waitUntil(() -> app.screen().contains("After onboarding"));
            // Back from the feature leads to the home screen, not to the onboarding pages.
            app.back();
            app.waitUntil(() -> app.screen().contains("Everything for your visit"));
            // A different title and label let the screen check tell this opening from the first
            // one.
            app.openLink("eventapp://onboarding?title=Again&label=Straight%20to%20it");
            app.waitUntil(() -> app.screen().contains("Straight to it"));
            // Once done, the onboarding is not shown again.
            assertFalse(app.screen(), app.screen().contains("Welcome aboard"));
        } finally {
            // Runs even when an assertion fails, so the activity is always torn down.
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
