/*
 * Callback that writes a list of remote-state entries to one storage key. Each call resolves the
 * Json format bound under the "localStorage" qualifier. It then hands the value to
 * LocalStorageHelper.writeValue, typed as List<RemoteStateEntry>, which encodes it and puts the
 * text into container under property.
 */
package app.localstorage;

import app.inject.BindingResolver;
import app.inject.parameter.ArgumentsHolder;
import app.util.DependencyResolver;
import app.util.ServiceLocator;
import com.allevan.core.remotestate.RemoteStateEntry;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

public final class RemoteStateEntryWriter<T> extends Lambda implements Function1<T, Unit> {

    public final StorageKey property;

    public final StorageBackend container;

    @Override
    public Unit invoke(T value) {

        Class<kotlinx.serialization.json.Json> formatClass = kotlinx.serialization.json.Json.class;
        BindingResolver bindingResolver = ServiceLocator.current();
        Object[] arguments = new Object[0];
        // Resolved again from the current service locator on every call, with an empty parameter
        // list.
        kotlinx.serialization.StringFormat serializerProvider = (kotlinx.serialization.StringFormat) DependencyResolver.resolve(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(formatClass), "localStorage", new ArgumentsHolder(Arrays.copyOf(arguments, 0))));

        kotlinx.serialization.modules.SerializersModule module = serializerProvider.getSerializersModule();
        // The value's type T is not checked here; it is encoded as List<RemoteStateEntry> with the
        // format's serializers module.
        LocalStorageHelper.writeValue(RemoteStateEntry.class, KTypeProjection.Companion, List.class, module, serializerProvider, value, this.container, this.property);
        return Unit.INSTANCE;
    }

    public RemoteStateEntryWriter(StorageBackend storageBackend, StorageKey storageKey) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.container = storageBackend;
        this.property = storageKey;
    }
}
