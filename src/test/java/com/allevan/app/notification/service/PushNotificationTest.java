/*
 * Feeds a RemoteMessage built from a Bundle straight to NotificationMessagingService and finds the
 * notification it posts through the notification manager shadow. It then starts the app with the
 * intent saved in the tap's PendingIntent and waits for the routed screen. The gcm.n keys carry
 * the title and body, and onTap carries the route as JSON.
 */
package com.allevan.app.notification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.rootview.RootViewState;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;

/** A push message is shown as a notification; tapping it starts the app on the message's route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PushNotificationTest {
    @Test
    public void aTappedNotificationOpensTheRouteOfItsMessage() {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Doors open");
        message.putString("gcm.n.body", "Hall A");
        // The route is in push mode, with feature LorroRen.Sample version 1 and its params. The
        // label is the text the screen later shows.
        message.putString("onTap", "{\"mode\":\"push\",\"feature\":{\"key\":{\"name\":\"LorroRen.Sample\",\"version\":1},"
                + "\"params\":{\"title\":\"Doors\",\"label\":\"Open at nine\"}}}");
        Robolectric.setupService(NotificationMessagingService.class).onMessageReceived(new RemoteMessage(message));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted with id 0.
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("Doors open", shadowOf(shown).getContentTitle().toString());
        // The saved intent is the one the content PendingIntent wraps, so starting it replays the
        // tap.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();

        // currentFragment is shared static state. It is cleared before the start and again in
        // finally so no other screen carries over between tests.
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start(tap);
        try {
            // Waits for the label rather than asserting at once, because the screen appears only
            // after the start completes.
            app.waitUntil(() -> app.screen().contains("Open at nine"));
            assertTrue(app.screen(), app.screen().contains("Doors"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
