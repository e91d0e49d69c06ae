/*
 * The onboarding feature, identified by one shared FeatureKey. decodeParams turns JSON params into
 * OnboardingFeatureData, and createFragment resolves a PageNavigator for those pages and wraps it
 * in an onboarding host fragment. getRedirectionHash builds a hash from the same key and the
 * params' redirection id. Decoding uses the service locator's resolver, while the navigator lookup
 * uses the resolver passed to the constructor.
 */
package app.onboarding;

import androidx.activity.StringBuilders;
import androidx.fragment.app.Fragment;

import app.arguments.ArgumentsHolder;
import app.binding.BindingResolver;
import app.data.EncodedLayoutData;
import app.feature.FeatureBase;
import app.feature.FeatureErrors;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.onboarding.OnboardingContext;
import com.allevan.lorroren.onboarding.initializers.OnboardingFeatureData;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import onboarding.PageNavigator;

import org.jetbrains.annotations.NotNull;

public final class OnboardingFeature extends FeatureBase {

    @NotNull
    public static final OnboardingFeatureCompanion Companion = new OnboardingFeatureCompanion(null);
    /**
     * Shared by the instance key, createFragment and getRedirectionHash, so every hash this
     * feature builds carries the same key.
     */
    @NotNull
    public static final FeatureKey onboardingFeatureKey = new FeatureKey("LorroRen.Onboarding", 1);
    @NotNull
    public final FeatureKey featureKey = onboardingFeatureKey;
    public final BindingResolver resolver;

    public OnboardingFeature(BindingResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    @NotNull
    public FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    public static final class OnboardingFeatureCompanion {
        public OnboardingFeatureCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    @NotNull
    public OnboardingFeatureData decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        BindingResolver resolver = ServiceLocator.resolver();
        // A Json instance with the Unit qualifier is fetched on every decode.
        Json json = (Json) DependencyResolver.instantiate(resolver.getBinding(Reflection.getOrCreateKotlinClass(Json.class), (Object) Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        try {
            KSerializer serializer = DependencyResolver.serializer(json.getSerializersModule(), Reflection.typeOf(OnboardingFeatureData.class));
            // Decodes straight from the parsed JSON tree. A SerializationException is logged and
            // then rethrown to the caller.
            return (OnboardingFeatureData) json.decodeFromJsonElement(serializer, params);
        } catch (SerializationException e) {
            FeatureUtils.logError(ServiceLocator.resolver().getLogger(), LogFormatter.format(companion, StringBuilders.of("JsonElement decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    @NotNull
    public Fragment createFragment(Object data) throws FeatureErrors.ParamsException {
        // A value of another type fails this cast. A null passes the cast and is then rejected by
        // the null check.
        OnboardingFeatureData params = (OnboardingFeatureData) data;
        Intrinsics.checkNotNullParameter(params, "params");
        // This is the same hash getRedirectionHash returns for these params, so the fragment and
        // the reported hash agree.
        RedirectionHash redirectionHash = new RedirectionHash(onboardingFeatureKey, params.redirectionId);
        // The navigator is resolved with one argument, an OnboardingContext built from the hash
        // and the page list. The second element of the binding result is taken, and the code
        // treats it as possibly null.
        PageNavigator pageNavigator = (PageNavigator) this.resolver.getBinding(Reflection.getOrCreateKotlinClass(PageNavigator.class), (Object) Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[]{new OnboardingContext(redirectionHash, params.pages, (DefaultConstructorMarker) null)}, 1))).getSecond();
        // The pages are shown in an onboarding host, which the pages tell when they are done.
        Fragment fragmentFactory = pageNavigator != null ? onboarding.OnboardingFragment.hosting(pageNavigator) : null;
        // A missing navigator ends in a ParamsException that describes the params.
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        throw new FeatureErrors.ParamsException(EncodedLayoutData.DefaultImpls.describe(params));
    }

    @Override
    public RedirectionHash getRedirectionHash(Object data) {
        // Needs only the redirection id, so no navigator lookup or decoding happens here.
        OnboardingFeatureData params = (OnboardingFeatureData) data;
        Intrinsics.checkNotNullParameter(params, "params");
        return new RedirectionHash(onboardingFeatureKey, params.redirectionId);
    }
}
