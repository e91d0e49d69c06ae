/*
 * Reads the stored token string from a StorageBackend when invoked. It fetches the raw entry under
 * its key, decodes it as a JSON String, and returns whatever its selector makes of the default
 * token and the decoded value. TokenProviderFactory creates it with SelectSecondFn2 and its
 * default token.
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

public final class TokenProvider extends Lambda implements Function0 {

    public final PropertyOwnerKey key;

    public final StorageBackend container;

    public final Function3 selector;

    /**
     * Default token taken from TokenProviderFactory. It is used when nothing is stored or decoding
     * yields null, and it is always the selector's second argument.
     */
    public final Object fallback;

    public TokenProvider(PropertyOwnerKey key, StorageBackend container, Function3 selector, Object fallback) {
        super(0);
        this.key = key;
        this.container = container;
        this.selector = selector;
        this.fallback = fallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String scopeName;
        // "@" is replaced by the scope name "project"; a namespace such as "user" passes through
        // unchanged.
        if (Intrinsics.areEqual(this.key.getNamespace(), "@")) {
            scopeName = "project";
        } else {
            scopeName = this.key.getNamespace();
        }
        LocalStorageUrlSubstitutor context = new LocalStorageUrlSubstitutor(scopeName, this.container);
        Function3 selector = this.selector;
        Object defaultToken = this.fallback;
        // Null here means no entry exists for the key, so the default token is used without
        // decoding.
        String encoded = this.container.get(this.key);

        Object storedToken;
        if (encoded != null) {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver binder = ServiceLocator.getResolver();
            // The Json decoder is looked up from the service locator on each invocation, qualified
            // by Unit.
            StringFormat decoderProvider = (Json) DependencyResolver.requireResolved(binder.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            try {
                storedToken = decoderProvider.decodeFromString(DependencyResolver.serializer(decoderProvider.getSerializersModule(), Reflection.typeOf(String.class)), encoded);
            } catch (SerializationException exception) {
                BindingResolver logResolver = ServiceLocator.getResolver();
                // Decoding errors are logged and then rethrown, not replaced by the default token.
                FeatureUtils.log(logResolver.getLogger(), LogFormatter.format(companion, androidx.activity.c_2.a("String decoding of "), " went wrong: ", exception), null, null, new Object[0], 6);
                throw exception;
            }
            if (storedToken == null) {
                storedToken = defaultToken;
            }
        } else {
            storedToken = defaultToken;
        }
        // With SelectSecondFn2, this returns storedToken: the decoded string, or the default when
        // the entry is absent.
        return selector.invoke(context, defaultToken, storedToken);
    }
}
