package versionprovider

/** The platform version the app runs on; app.runtime.AppRuntime, which the container binds, is one. */
interface BuildConfigProvider {
    fun sdkVersion(): Int
}
