/*
 * Registration feature under FEATURE_KEY. parseParams decodes JSON params into RegistrationData,
 * and createFragment builds a RegistrationFragment from them, filling a missing URL and
 * redirection hash from the configuration holder's current value. The fragment is built only when
 * the registered condition does not match; otherwise createFragment throws RegistrationException.
 * The local-storage substitutor passed to the constructor backs the condition and also rewrites
 * the final URL.
 */
package app.registration2;

import androidx.activity.StringBuilders;
import androidx.fragment.app.Fragment;

import bindings.ArgumentsHolder;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.allevan.pelvalia.registration.initializer.RegistrationData;
import com.allevan.pelvalia.registration.initializer.RegistrationLayoutData;
import com.allevan.pelvalia.registration.model.RegistrationConfiguration;

import encoding.EncodedLayoutData;

import features.FeatureBase;
import features.FeatureErrors;

import java.io.UnsupportedEncodingException;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import app.localstorage.LocalStorageUrlSubstitutor;

import registrationconfig.RegistrationConfigurationHolder;

import registrationerrors.RegistrationException;

import registrationui.RegistrationFragment;

import resolvers.BindingResolver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;

import kotlin.Unit;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

public final class RegistrationFeature extends FeatureBase {

    /**
     * Holds no members; only the Companion instance is created.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public RegistrationFeature(LocalStorageUrlSubstitutor localStorageUrlSubstitutor, RegistrationConfigurationHolder registrationConfigurationHolder) {
        this.resolver = localStorageUrlSubstitutor;
        this.configProvider = registrationConfigurationHolder;
        this.key = FEATURE_KEY;
        // The condition is built from the same substitutor that rewrites the registration URL.
        this.registeredCondition = new PelvaliaRegisteredCondition(localStorageUrlSubstitutor);
    }

    public final FeatureKey key;

    @Override
    public FeatureKey getKey() {
        return this.key;
    }

    public static final Companion Companion;
    /**
     * Also used by BaseRegistrationFeature to open this feature when its own condition fails.
     */
    public static final FeatureKey FEATURE_KEY;

    static {
        Companion = new Companion(null);
        FEATURE_KEY = new FeatureKey("Pelvalia.Registration", 1);
    }

    public final LocalStorageUrlSubstitutor resolver;
    public final RegistrationConfigurationHolder configProvider;
    public final PelvaliaRegisteredCondition registeredCondition;

    @Override
    public Object parseParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        BindingResolver bindingResolver = ServiceLocator.current();
        Json json = (Json) DependencyResolver.unwrap(bindingResolver.resolveClass(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(DependencyResolver.serializer(json.getSerializersModule(), Reflection.typeOf(RegistrationData.class)), jsonElement);
        } catch (SerializationException e) {
            FeatureUtils.logWarning(ServiceLocator.current().getLogger(), LogFormatter.format(companion, StringBuilders.of("JsonElement decoding of "), " went wrong: ", e),
                    null, null, new Object[0], 6);
            throw e;
        }
        return (RegistrationData) decoded;
    }

    @Override
    public Fragment createFragment(Object obj) throws FeatureErrors.MissingParams, UnsupportedEncodingException, NoSuchMethodException, RegistrationException {
        RegistrationData registrationData = (RegistrationData) obj;
        Intrinsics.checkNotNullParameter(registrationData, "params");
        // A match on the condition data ends in RegistrationException at the bottom instead of a
        // fragment.
        if (!this.registeredCondition.matchesRegistration(new PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData(true))) {
            // Falls back to the configured URL when the params carry none
            String url = registrationData.registrationUrl;
            if (url == null) {
                // Example: params without a URL, plus a configuration whose url is set, use that
                // url. If the configuration is absent or has no url, MissingParams is thrown.
                RegistrationConfiguration config = this.configProvider.config.getValue();
                if (config != null) {
                    url = config.url;
                } else {
                    url = null;
                }
                if (url == null) {
                    throw new FeatureErrors.MissingParams();
                }
            }
            // The configuration is read again here. A fragment needs both the configuration and
            // its analytics even when the params carried their own URL.
            RegistrationConfiguration config = this.configProvider.config.getValue();
            if (config != null) {
                RegistrationConfiguration.Analytics analytics = config.analytics;
                if (analytics != null) {
                    // The URL passes through the substitutor first. The redirection hash comes
                    // from resolveRedirectionHash, which can still throw MissingParams.
                    return new RegistrationFragment(new RegistrationLayoutData(this.resolver.substitute(url), registrationData.onSuccessFeatureInfo, analytics, resolveRedirectionHash(registrationData)));
                }
            }
            throw new FeatureErrors.MissingParams();
        }
        // Reached only when the condition matched, so no fragment is returned.
        throw new RegistrationException(2);
    }

    /**
     * The params' own hash wins. Without one, a hash of FEATURE_KEY and the configured analytics
     * screen name is built, and with no configuration or analytics MissingParams is thrown.
     */
    public RedirectionHash resolveRedirectionHash(RegistrationData registrationData) throws FeatureErrors.MissingParams {
        Intrinsics.checkNotNullParameter(registrationData, "params");
        RedirectionHash redirectionHash = registrationData.redirectionHash;
        if (redirectionHash == null) {
            RegistrationConfiguration config = this.configProvider.config.getValue();
            if (config != null) {
                RegistrationConfiguration.Analytics analytics = config.analytics;
                if (analytics != null) {
                    return new RedirectionHash(FEATURE_KEY, analytics.screenName);
                }
            }
            throw new FeatureErrors.MissingParams();
        }
        return redirectionHash;
    }

    @Override
    public RedirectionHash getRedirectionHash(Object obj) throws FeatureErrors.MissingParams {
        // The cast throws ClassCastException for params that are not RegistrationData.
        return resolveRedirectionHash((RegistrationData) obj);
    }
}
