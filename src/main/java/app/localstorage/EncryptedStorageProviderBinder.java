/*
 * Provider lambda that builds the Json instance LocalStorageModule binds as a SINGLETON under the
 * "localStorage" qualifier. It uses the resolver and arguments only for non-null checks, and
 * involves no encryption.
 */
package app.localstorage;

import app.binding.ArgumentsHolder;
import app.resolution.BindingResolver;

import java.util.Objects;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class EncryptedStorageProviderBinder extends qi.j_2 implements kotlin.jvm.functions.Function2 {
    public static final EncryptedStorageProviderBinder instance = new EncryptedStorageProviderBinder();

    public EncryptedStorageProviderBinder() {
        super(2);
    }

    /**
     * Produces the Json bound as the "localStorage" singleton. It is built through JsonKt.Json,
     * with JsonConfigurer applied to the builder.
     */
    @Override
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) arguments;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindSingleton");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        // Only makes StorageDefaults and its companion load. The companion is a static final set
        // at class load, so this check does not fail here.
        Objects.requireNonNull(StorageDefaults.Companion);
        return JsonKt.Json(Json.Default, JsonConfigurer.instance);
    }
}
