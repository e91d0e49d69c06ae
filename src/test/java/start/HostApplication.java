package start;

import com.allevan.app.MainApplication;

import keystore.AndroidKeyStoreProvider;

/**
 * The app as a device starts it: the platform's keystore provider is installed at process start,
 * before the Application is created (here, the stand-in for it), then the real start runs.
 */
public class HostApplication extends MainApplication {
    @Override
    public void onCreate() {
        AndroidKeyStoreProvider.install();
        super.onCreate();
    }
}
