/*
 * Reads one Registration from a StorageBackend when invoked. It takes the raw string stored under
 * its key, decodes it as JSON into a Registration, and passes the fallback and the decoded value
 * to its selector, whose result it returns. The key, backend, selector and fallback are fixed at
 * construction, as RegistrationFactory does.
 */
package app.notification2;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;
import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;
import arguments.ArgumentsHolder;
import binding.BindingResolver;
import com.allevan.core.notification.repository.Registration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.StringFormat;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import layout.EncodedLayoutData;
import kotlin.Unit;
import java.util.Arrays;

public final class RegistrationProvider extends Lambda implements Function0 {

    public final PropertyOwnerKey key;

    public final StorageBackend container;

    public final Function3 selector;

    /**
     * Stands in for the stored value when the key has no entry or decoding returns null. It is
     * always passed to the selector as the second argument.
     */
    public final Object fallback;

    public RegistrationProvider(PropertyOwnerKey propertyOwnerKey, StorageBackend storageBackend, Function3 function3, Object registration) {
        super(0);
        this.key = propertyOwnerKey;
        this.container = storageBackend;
        this.selector = function3;
        this.fallback = registration;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String scopeName;
        // The namespace "@" maps to the scope name "project"; any other namespace, for example
        // "user", is used as it is.
        if (Intrinsics.areEqual(this.key.getNamespace(), "@")) {
            scopeName = "project";
        } else {
            scopeName = this.key.getNamespace();
        }
        LocalStorageUrlSubstitutor context = new LocalStorageUrlSubstitutor(scopeName, this.container);
        Function3 selector = this.selector;
        Object registration = this.fallback;
        // A null result means nothing is stored under the key, and decoding is skipped.
        String encoded = this.container.get(this.key);

        Object storedRegistration;
        if (encoded != null) {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver binder = ServiceLocator.getResolver();
            // A Json instance is resolved from the service locator on every read, with Unit as the
            // qualifier argument.
            StringFormat decoderProvider = (Json) DependencyResolver.requireResolved(binder.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            try {
                storedRegistration = decoderProvider.decodeFromString(DependencyResolver.serializer(decoderProvider.getSerializersModule(), Reflection.typeOf(Registration.class)), encoded);
            } catch (SerializationException exception) {
                BindingResolver logResolver = ServiceLocator.getResolver();
                // A malformed entry is logged and the exception rethrown, so the caller sees the
                // failure rather than the fallback.
                FeatureUtils.log(logResolver.getLogger(), LogFormatter.format(companion, androidx.activity.c_2.a("String decoding of "), " went wrong: ", exception), null, null, new Object[0], 6);
                throw exception;
            }
            if (storedRegistration == null) {
                storedRegistration = registration;
            }
        } else {
            storedRegistration = registration;
        }
        // With SelectSecondFn as the selector, the result is storedRegistration: the decoded
        // value, or the fallback when nothing was found.
        return selector.invoke(context, registration, storedRegistration);
    }
}
