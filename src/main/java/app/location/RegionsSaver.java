/*
 * A single-argument writer that encodes a value as a set of ints and stores the resulting JSON in
 * the backend under its key. It always returns Unit.
 */
package app.location;

import app.arguments.ArgumentsHolder;
import app.binding.BindingResolver;
import app.localstorage.LocalStorageHelper;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import app.util.DependencyResolver;
import app.util.ServiceLocator;

import java.util.Arrays;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public final class RegionsSaver extends Lambda implements Function1 {
    public final StorageBackend container;
    public final PropertyOwnerKey key;

    public RegionsSaver(StorageBackend container, PropertyOwnerKey key) {
        super(1);
        this.container = container;
        this.key = key;
    }

    @Override
    public Object invoke(Object value) {
        StorageBackend container = this.container;
        PropertyOwnerKey key = this.key;
        BindingResolver resolver = ServiceLocator.resolver();
        // The Json instance is bound under the "localStorage" qualifier. RegionsResolver instead
        // decodes with the Unit-qualified binding, so values written here are read back through
        // that other instance.
        StringFormat jsonEncoder = (StringFormat) DependencyResolver.instantiate(resolver.getBinding(Reflection.getOrCreateKotlinClass(Json.class), (Object) "localStorage", new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        SerializersModule module = jsonEncoder.getSerializersModule();
        KTypeProjection.Companion projectionFactory = KTypeProjection.Companion;
        // The type is passed in parts: an int element and a Set container, plus the projection
        // factory. This matches the set-of-ints type that RegionsResolver decodes. The value
        // itself is not checked here.
        LocalStorageHelper.writeValue(int.class, projectionFactory, Set.class, module, jsonEncoder, value, container, key);
        return Unit.INSTANCE;
    }
}
