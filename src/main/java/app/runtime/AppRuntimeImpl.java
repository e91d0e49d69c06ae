/*
 * Answers runtime queries by reading android.os.Build constants directly on every call, with
 * nothing cached.
 */
package app.runtime;

import android.os.Build;

/** The build and device values from android.os.Build. */
public final class AppRuntimeImpl implements AppRuntime {
    /** Engineering and debug builds of the system enable asset overrides. */
    @Override
    public boolean isEnabled() {
        // equals is called on the literal, so a null Build.TYPE gives false, and so does a "user"
        // build.
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }

    @Override
    public int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public String manufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String model() {
        return Build.MODEL;
    }
}
