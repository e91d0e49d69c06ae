package appinfo;

/** A name of app.runtime.AppRuntime, which extends it. */
public interface AppRuntime extends runtime.AppRuntime {
}
