/*
 * Robolectric creates this subclass in place of MainApplication for the tests that name it in
 * @Config. The order of the three calls matters: super.onCreate is the app's real start and comes
 * last, after the keystore provider and Firebase are in place.
 */
package start;

import com.allevan.app.MainApplication;

import com.google.firebase.FirebaseApp;

import keystore.AndroidKeyStoreProvider;

/**
 * The app as a device starts it: the platform's keystore provider is installed at process start
 * (here, the stand-in for it) and Firebase is initialized from the app's resources, before the
 * Application is created; then the real start runs.
 */
public class HostApplication extends MainApplication {
    @Override
    public void onCreate() {
        AndroidKeyStoreProvider.install();
        // What the manifest's FirebaseInitProvider does on a device before the Application starts.
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
