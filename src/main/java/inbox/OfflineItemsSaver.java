/*
 * Writes a set of notifications back to local storage for one key. On each invoke it resolves a
 * Json format bound under the "localStorage" qualifier and passes the set, that format with its
 * serializers module, the backend and the key to LocalStorageHelper.writeValue. OfflineItemsStore
 * creates one saver per key and backend; the constructor takes the backend first and the key
 * second.
 */
package inbox;

import kotlinx.serialization.modules.SerializersModule;

import app.localstorage.LocalStorageHelper;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.lorroren.inbox.Notifications;

import kotlin.Unit;

import java.util.Arrays;
import java.util.Set;

import binding.ArgumentsHolder;

import resolver.BindingResolver;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.StringFormat;

import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import kotlin.reflect.KTypeProjection;

public final class OfflineItemsSaver extends Lambda implements Function1<Set<? extends Notifications.Notification>, Unit> {
    public final StorageBackend $this_set;
    public final PropertyOwnerKey $this_set$1;

    public OfflineItemsSaver(StorageBackend $this_set2, PropertyOwnerKey $this_set3) {
        super(1);
        this.$this_set = $this_set2;
        this.$this_set$1 = $this_set3;
    }

    @Override
    public final Unit invoke(Set<? extends Notifications.Notification> existing) {
        // The element class, the KTypeProjection companion and Set.class go to writeValue
        // together, matching the Set of notifications that OfflineItemsLoader decodes.
        Class<Notifications.Notification> notificationClass = Notifications.Notification.class;
        StorageBackend $this$set = this.$this_set;
        PropertyOwnerKey set$this$set = this.$this_set$1;
        BindingResolver resolver = ServiceLocator.getResolver();
        Object[] arguments$iv = new Object[0];
        // The "localStorage" qualifier selects this Json binding, whereas OfflineItemsLoader
        // resolves its format with a Unit qualifier.
        StringFormat format = (StringFormat) DependencyResolver.resolve(resolver.findBinding(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ArgumentsHolder(Arrays.copyOf(arguments$iv, 0))));
        SerializersModule serializersModule = format.getSerializersModule();
        LocalStorageHelper.writeValue(notificationClass, KTypeProjection.Companion, Set.class, serializersModule, format, existing, $this$set, set$this$set);
        return Unit.INSTANCE;
    }
}
