/*
 * Function reference singleton that builds a LocalizationManager from a Json instance;
 * JsonProvider calls INSTANCE when the Localizer binding is resolved.
 */
package app.bootstrap;

import app.localization2.LocalizationManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

public final class JsonServiceFactory extends FunctionReferenceImpl implements Function1 {
    public static final JsonServiceFactory INSTANCE = new JsonServiceFactory();

    public JsonServiceFactory() {
        // The arity, owner class and constructor name and signature describe this reference for
        // Kotlin reflection; invoke does not read them.
        super(1, LocalizationManager.class, "<init>", "<init>(Lkotlinx/serialization/json/Json;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        Json p1 = (Json) o;
        // A null Json fails here, reported as p0, before the constructor runs.
        Intrinsics.checkNotNullParameter(p1, "p0");
        return new LocalizationManager(p1);
    }
}
