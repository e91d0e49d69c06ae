/*
 * Provider lambda that AndroidAssembly binds to AppRuntime as a SINGLETON; each invocation returns
 * a new AppRuntimeImpl after null-checking its two arguments, which it does not otherwise use.
 */
package app.di2;

import app.runtime.AppRuntimeImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigProvider extends Lambda implements Function2 {
    public static final ConfigProvider instance = new ConfigProvider();

    @Override
    public Object invoke(Object bindSingleton, Object it) {
        Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AppRuntimeImpl();
    }

    public ConfigProvider() {
        super(2);
    }
}
