/*
 * Navigation feature for full-screen media, identified by a single FeatureKey that the static
 * initializer creates. decode turns raw JsonElement parameters into FullScreenMediaData using the
 * Json instance from the service locator, and logs and rethrows on a serialization error.
 * createFragment and createRedirectionHash then receive that decoded object. Both build their
 * RedirectionHash from FEATURE_KEY and the data's name, so a fragment and a hash made separately
 * for the same parameters are built from the same values.
 */
package app.fullscreenmedia;

import androidx.fragment.app.Fragment;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.lorroren.fullscreenmedia.FullScreenMediaData;
import com.allevan.lorroren.fullscreenmedia.FullScreenMediaLayoutData;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import kotlin.Unit;

import encoding.EncodedLayoutData;

import feature.FeatureBase;

import fullscreenmedia.FullScreenMediaFragment;

import image.download.ImageService;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import registration.ArgumentsHolder;

import resolution.BindingResolver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;

public final class FullScreenMediaFeature extends FeatureBase {
    public final ImageService imageService;
    public final FeatureKey featureKey;
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in the static block below; each constructor copies it into featureKey, so every
     * instance reports this same key.
     */
    public static final FeatureKey FEATURE_KEY;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {}
    }

    public FullScreenMediaFeature(ImageService imageService) {
        this.imageService = imageService;
        this.featureKey = FEATURE_KEY;
    }

    @Override
    public FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public Object decode(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        BindingResolver resolver = ServiceLocator.getResolver();
        // The Json instance is resolved again on every decode call, with the Unit qualifier and no
        // arguments.
        Json json = (Json) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        Object decoded;
        try {
            // The serializer is taken from this Json instance's serializers module for the
            // FullScreenMediaData type.
            decoded = json.decodeFromJsonElement(DependencyResolver.serializer(json.getSerializersModule(), Reflection.typeOf(FullScreenMediaData.class)), params);
        } catch (SerializationException e) {
            // Log the failed decoding before passing the error on
            FeatureUtils.logError(ServiceLocator.getResolver().getLogger(), LogFormatter.format(companion, androidx.activity.c_2.a("JsonElement decoding of "), " went wrong: ", e),
                    null, null, new Object[0], 6);
            // Because the exception is rethrown after logging, callers still see the
            // SerializationException and decode never returns a partial result.
            throw e;
        }
        return (FullScreenMediaData) decoded;
    }

    @Override
    public Fragment createFragment(Object params) throws NoSuchMethodException {
        // params must be the object decode returned; any other type fails at this cast with a
        // ClassCastException.
        FullScreenMediaData obj = (FullScreenMediaData) params;
        Intrinsics.checkNotNullParameter(obj, "params");
        String str = obj.name;
        // The name is used twice: as the layout's first value and as the redirection key paired
        // with FEATURE_KEY.
        return new FullScreenMediaFragment(new FullScreenMediaLayoutData(str, obj.analytics, new RedirectionHash(FEATURE_KEY, str)));
    }

    @Override
    public RedirectionHash createRedirectionHash(Object params) {
        FullScreenMediaData obj = (FullScreenMediaData) params;
        Intrinsics.checkNotNullParameter(obj, "params");
        // Built the same way as in createFragment, from FEATURE_KEY and the name only; analytics
        // plays no part, so parameters that differ only in analytics give hashes with the same
        // fields.
        return new RedirectionHash(FEATURE_KEY, obj.name);
    }

    static {
        // Runs once at class initialization, so FEATURE_KEY is set before any constructor or
        // module reads it.
        FeatureKey featureKey = new FeatureKey("LorroRen.FullScreenMedia", 1);
        FEATURE_KEY = featureKey;
    }
}
