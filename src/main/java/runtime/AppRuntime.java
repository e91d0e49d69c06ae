/*
 * Reports the device's SDK level, manufacturer and model, alongside the content override switch.
 */
package runtime;

/**
 * A name of app.runtime.AppRuntime, which extends it. This name declares what callers read under
 * every name.
 */
public interface AppRuntime {
    /** Whether content may be overridden from the app's assets, as on a debug build. */
    boolean isEnabled();

    int sdkVersion();

    String manufacturer();

    String model();
}
