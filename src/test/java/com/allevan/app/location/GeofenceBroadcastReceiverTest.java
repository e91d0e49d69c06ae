/*
 * Drives the geofence receiver under Robolectric with intents shaped like Play services geofencing
 * events. Each test then checks both the stored set of current regions and the region condition
 * resolved through the service locator. A test broadcasts an event, idles the main looper so the
 * receiver runs, and polls the stored set until the background handling settles before asserting.
 * An event carries the transition type and marshalled Geofence parcels whose request ids name the
 * regions.
 */
package com.allevan.app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import app.conditions.Condition;
import app.dependency.ArgumentsHolder;
import app.localstorage.CoreRemoteStateModule;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.StoredValue;
import app.location.LocationRegions;
import app.main.StartPathTest;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.core.conditions.ConditionInfo;
import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.HostApplication;

/**
 * Geofence transitions as the system broadcasts them to the manifest's receiver: they change the
 * stored set of current regions, which the region condition (Core.Location.Region) reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class GeofenceBroadcastReceiverTest {
    private Application app;
    /**
     * Resolved afresh before each test for Core.Location.Region, version 1. Its isSatisfied takes
     * the region and inside parameters as a JSON element.
     */
    private Condition condition;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        condition = DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(
                Reflection.getOrCreateKotlinClass(Condition.class), new ConditionInfo.Key("Core.Location.Region", 1), new ArgumentsHolder()));
    }

    @Test
    public void enteringPutsTheRegionInTheStoredSetAndExitingTakesItOut() throws InterruptedException {
        // Before any event no region is stored, so both the inside and the not-inside forms are
        // checked.
        assertFalse(inRegion(1));
        assertTrue(holds("{\"region\": 1, \"inside\": false}"));

        broadcast(event(Geofence.GEOFENCE_TRANSITION_ENTER, "1"));
        awaitStored(Set.of(1));
        assertTrue(inRegion(1));
        assertFalse(holds("{\"region\": 1, \"inside\": false}"));
        // Only the region named in the event is added.
        assertFalse(inRegion(2));

        broadcast(event(Geofence.GEOFENCE_TRANSITION_EXIT, "1"));
        awaitStored(Set.of());
        assertFalse(inRegion(1));
        assertTrue(holds("{\"region\": 1, \"inside\": false}"));
    }

    @Test
    public void anErrorEventChangesNothing() throws InterruptedException {
        // The gms_error_code extra marks this event as an error, so its ENTER for region 2 must
        // not reach the set.
        broadcast(event(Geofence.GEOFENCE_TRANSITION_ENTER, "2").putExtra("gms_error_code", 1000));
        // Events are handled in order, so once the next one is in, the error event was passed over.
        broadcast(event(Geofence.GEOFENCE_TRANSITION_ENTER, "1"));
        awaitStored(Set.of(1));
        assertFalse(inRegion(2));
    }

    @Test
    public void dwellingCountsAsEnteringAndRequestIdsThatAreNoRegionAreDropped() throws InterruptedException {
        // The request id hall is not a number, so it is dropped while 3 is kept. The DWELL
        // transition adds region 3 just as ENTER would.
        broadcast(event(Geofence.GEOFENCE_TRANSITION_DWELL, "hall", "3"));
        awaitStored(Set.of(3));
        assertTrue(inRegion(3));
    }

    private boolean inRegion(int region) {
        return holds("{\"region\": " + region + ", \"inside\": true}");
    }

    private boolean holds(String params) {
        // Parses the parameter text with the Json from StartPathTest and passes the resulting
        // element to the condition.
        return condition.isSatisfied(StartPathTest.get(Json.class).parseToJsonElement(params));
    }

    /**
     * The receiver hands each event on to the single-thread scope; waits until it is handled (the
     * set's state, which the condition reads, changes after the storage), then checks the set as
     * stored, read back from the storage.
     */
    private void awaitStored(Set<Integer> expected) throws InterruptedException {
        LocalStorageUrlSubstitutor storage = StartPathTest.get(LocalStorageUrlSubstitutor.class);
        // A separate LocationRegions built on the same local storage factory, so the values read
        // come from storage rather than from the receiver's own instance.
        StoredValue<Set<Integer>> regions = new LocationRegions(new CoreRemoteStateModule(storage.localStorageFactory)).getCurrentRegions$core_release();
        // Polls readOnlyState every 20 ms for at most 100 tries, about two seconds. On timeout the
        // loop ends quietly and the assertEquals below reports the mismatch.
        for (int i = 0; i < 100 && !regions.readOnlyState.getValue().equals(expected); i++) {
            Thread.sleep(20);
        }
        assertEquals(expected, regions.getValue());
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues the delivery; idling the main looper runs the receiver before
        // this method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A geofencing event as Play services puts it in the geofence intent. */
    private Intent event(int transition, String... requestIds) {
        ArrayList<byte[]> geofences = new ArrayList<>();
        for (String id : requestIds) {
            // Only the request id varies between events. The builder is given a fixed circle,
            // expiry and transition types so that build() succeeds.
            Geofence geofence = new Geofence.Builder()
                    .setRequestId(id)
                    .setCircularRegion(51.5033, -0.0195, 500f)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build();
            // Each geofence is marshalled into bytes through a parcel, since the geofence_list
            // extra is a list of byte arrays. The parcel is recycled once its bytes are taken.
            Parcel parcel = Parcel.obtain();
            ((Parcelable) geofence).writeToParcel(parcel, 0);
            geofences.add(parcel.marshall());
            parcel.recycle();
        }
        // setPackage makes the broadcast explicit to this app's package, so its manifest receiver
        // gets it.
        return new Intent(GeofenceBroadcastReceiver.ACTION_GEOFENCE_EVENT)
                .setPackage(app.getPackageName())
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences);
    }
}
