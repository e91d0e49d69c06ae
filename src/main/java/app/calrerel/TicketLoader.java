/*
 * Supplies a stored value on demand and hands it to a handler. invoke builds a LocalStorage for
 * the owner named by the settings key, reads the raw string for that key from the storage backend,
 * and decodes it with the resolved Json as a List of Ticket. The handler then receives the
 * LocalStorage, the default value and the decoded list, or the default when nothing is stored. A
 * decoding failure is logged and rethrown.
 */
package app.calrerel;

import com.allevan.ticketing.models.Ticket;

import container.ArgumentsHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

import localstorage.LocalStorage;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import logging.LogSource;

import resolver.BindingResolver;

import app.util.DependencyResolver;
import app.util.LogFormatter;
import util.Logging;
import app.util.ServiceLocator;

public final class TicketLoader extends Lambda implements Function0 {
    public final Object defaultValue;
    public final Function3 handler;
    public final PropertyOwnerKey settings;
    public final StorageBackend storage;

    public TicketLoader(PropertyOwnerKey propertyOwnerKey, StorageBackend storageBackend, Function3 function3, Object obj) {
        super(0);
        this.settings = propertyOwnerKey;
        this.storage = storageBackend;
        this.handler = function3;
        this.defaultValue = obj;
    }

    @Override
    public final Object invoke() {
        // An owner of "@" is stored under "project"
        String ownerName = Intrinsics.areEqual(this.settings.ownerName(), "@") ? "project" : this.settings.ownerName();
        LocalStorage localStorage = new LocalStorage(ownerName, this.storage);
        Function3 function3 = this.handler;
        Object obj = this.defaultValue;
        // A null read means nothing is stored under the key. In that case the Json lookup and
        // decoding are skipped and the default is used.
        String str = this.storage.get(this.settings);
        Object value;
        if (str != null) {
            LogSource.Companion companion = LogSource.Companion;
            BindingResolver resolver = ServiceLocator.resolver();
            kotlinx.serialization.StringFormat format = (kotlinx.serialization.json.Json) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
            try {
                // The stored value is decoded as a list of tickets
                value = format.decodeFromString(DependencyResolver.adapter(format.getSerializersModule(), Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(Ticket.class)))), str);
            } catch (kotlinx.serialization.SerializationException e) {
                Logging.log(ServiceLocator.resolver().getLogger(), LogFormatter.format(companion, androidx.activity.c_2.a("String decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
                // Because the exception is rethrown after logging, a corrupt stored value fails
                // the whole invoke instead of falling back to the default.
                throw e;
            }
            if (value == null) {
                value = obj;
            }
        } else {
            value = obj;
        }
        // The handler always gets the default as its second argument, even when a decoded value is
        // passed as the third.
        return function3.invoke(localStorage, obj, value);
    }
}
