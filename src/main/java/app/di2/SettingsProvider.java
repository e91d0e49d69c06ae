/*
 * Provider lambda that AndroidAssembly binds to Json as a SINGLETON; each invocation builds the
 * format through StateFlowsKt.create$default with JsonDefaults.DEFAULT.
 */
package app.di2;

import app.flow.StateFlowsKt;
import app.json.JsonDefaults;
import app.json.JsonFormat;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsProvider extends Lambda implements Function2 {
    public static final SettingsProvider instance = new SettingsProvider();

    public SettingsProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object bindSingleton, Object it) {
        Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only touches the JsonFormat companion and fails if it is null; the value is not used
        // afterwards.
        Objects.requireNonNull(JsonFormat.Companion);
        return StateFlowsKt.create$default(null, JsonDefaults.DEFAULT, 1);
    }
}
