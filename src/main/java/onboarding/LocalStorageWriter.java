/*
 * Writes one value into a storage backend under a fixed owner key: it fetches the Json format
 * registered under "localStorage" and hands value, format, container and key to
 * LocalStorageHelper.write.
 */
package onboarding;

import com.allevan.toolkit.di.resolver.Resolver;

import app.localstorage.LocalStorageHelper;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;
import app.registration.ArgumentsHolder;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import java.util.Arrays;
import java.util.Set;

/**
 * Arity-one function; ContainerFactory creates one for each key and container pair it is given.
 */
public final class LocalStorageWriter extends Lambda implements Function1 {
    public final StorageBackend container;
    public final PropertyOwnerKey key;

    @Override
    public Object invoke(Object value) {
        Class<String> elementClass = String.class;
        StorageBackend container = this.container;
        PropertyOwnerKey key = this.key;
        Resolver resolver = ServiceLocator.getResolver();
        Object[] args = new Object[0];
        // Looks up Json under the "localStorage" key with no arguments, whereas
        // PersistedValueProperty reads with the Json resolved under Unit.
        StringFormat format = (StringFormat) DependencyResolver.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ArgumentsHolder(Arrays.copyOf(args, 0))));
        SerializersModule module = format.getSerializersModule();
        // String.class and Set.class, with KTypeProjection's companion, give the helper the
        // element and collection classes for Set<String>, the type PersistedValueProperty decodes.
        LocalStorageHelper.write(elementClass, KTypeProjection.Companion, Set.class, module, format, value, container, key);
        return Unit.INSTANCE;
    }

    public LocalStorageWriter(StorageBackend container, PropertyOwnerKey key) {
        super(1);
        this.container = container;
        this.key = key;
    }
}
