package app.runtime;

/** What the app knows about the build and the device it runs on; AndroidAssembly binds it. */
public interface AppRuntime extends runtime.AppRuntime, appinfo.AppRuntime, versionprovider.BuildConfigProvider {
}
