/*
 * Checks the event pass. The first test stores a registration id and first name in the project's
 * AppStorage, opens the pass link and checks the screen and the barcode image. The second test
 * builds EventPassFeature directly with a blank registration id. It checks that create returns the
 * fragment of the registration feature, and that it passes the pass's own key as the feature to
 * open once registration succeeds.
 */
package app.eventpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.rootview.RootViewState;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;
import storage.AppStorage;

/** The event pass: the registered attendee's first name and the barcode of their registration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class EventPassTest {
    @Test
    public void aRegisteredAttendeeOpensTheirPassFromALink() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            // AppStorage is built over the same project storage the app reads, and the values are
            // set before the link, so the pass sees them.
            AppStorage storage = new AppStorage(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage);
            storage.registrationId().setValue("R-2041");
            storage.firstName().setValue("Ana");
            app.openLink("eventapp://eventpass");
            app.waitUntil(() -> app.screen().contains("Ana"));
            assertTrue(app.screen(), app.screen().contains("R-2041"));
            // A barcode drawable must be set on the view with id event_pass_barcode.
            assertNotNull(((ImageView) app.find("@event_pass_barcode")).getDrawable());
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    @Test
    public void anAttendeeNotRegisteredIsShownTheRegistrationThatLeadsBackToThePass() {
        AppStorage storage = new AppStorage(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage);
        // A registration id made of only a space counts as not registered.
        storage.registrationId().setValue(" ");
        List<FeatureInfo> opened = new ArrayList<>();
        Fragment registration = new Fragment();
        // This factory records every FeatureInfo the feature asks for and returns a placeholder
        // fragment, so the test can check what was requested.
        EventPassFeature feature = new EventPassFeature(info -> {
            opened.add(info);
            return registration;
        }, new PelvaliaRegisteredCondition(StartPathTest.get(LocalStorageUrlSubstitutor.class)));

        // create gives back the placeholder, so the pass delegated to the other feature instead of
        // showing itself.
        assertEquals(registration, feature.create(new JsonObject(new java.util.HashMap<>())));
        assertEquals(app.registration2.RegistrationFeature.FEATURE_KEY, opened.get(0).getKey());
        JsonObject params = (JsonObject) opened.get(0).getParams();
        // The "key" of onSuccessFeatureInfo is the pass feature's name with version 1, so a
        // successful registration leads back to the pass.
        assertEquals("{\"name\":\"Pelvalia.EventPass\",\"version\":1}",
                ((JsonObject) params.get("onSuccessFeatureInfo")).get("key").toString());
    }
}
