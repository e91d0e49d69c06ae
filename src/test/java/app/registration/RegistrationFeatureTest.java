/*
 * Checks the two cases in which RegistrationFeature.createFragment refuses to build the
 * registration screen, using the app's resolved storage and an empty
 * RegistrationConfigurationHolder. Each test first writes the registration id through AppStorage
 * over the same project storage the feature receives, so the stored value decides which error is
 * thrown.
 */
package app.registration;

import static org.junit.Assert.assertThrows;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.registration2.RegistrationFeature;

import com.allevan.pelvalia.registration.initializer.RegistrationData;

import features.FeatureErrors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import registrationconfig.RegistrationConfigurationHolder;
import registrationerrors.RegistrationException;
import start.HostApplication;
import storage.AppStorage;

/** When the registration can't open: already registered, or no form url known. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RegistrationFeatureTest {
    private final LocalStorageUrlSubstitutor storage = StartPathTest.get(LocalStorageUrlSubstitutor.class);
    private final RegistrationFeature feature = new RegistrationFeature(storage, new RegistrationConfigurationHolder());

    @Test
    public void aRegisteredAttendeeIsNotShownTheFormAgain() {
        new AppStorage(storage.projectStorage).registrationId().setValue("R-1");
        // A stored id makes createFragment throw RegistrationException even though a form URL is
        // given.
        assertThrows(RegistrationException.class, () -> feature.createFragment(new RegistrationData(null, "http://localhost/form", null)));
    }

    @Test
    public void withoutAUrlInParamsOrConfigTheParamsAreMissing() {
        new AppStorage(storage.projectStorage).registrationId().setValue(null);
        // With no stored id, no URL in the data and an empty configuration holder, createFragment
        // throws FeatureErrors.MissingParams.
        assertThrows(FeatureErrors.MissingParams.class, () -> feature.createFragment(new RegistrationData(null, null, null)));
    }
}
