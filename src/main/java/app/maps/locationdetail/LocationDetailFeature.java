/*
 * Turns navigation parameters into the location detail screen under the fixed feature key
 * "Maps.LocationDetail". Parameters arrive as JSON and are decoded into LocationDetailData with
 * the Json instance taken from the service locator. The decoded parameters then drive two things:
 * a redirection hash built from the key and the location id, and the fragment that shows the
 * location. Both createRedirectionHash and createFragment pair the same key with
 * params.locationId, so they agree for any given location.
 */
package app.maps.locationdetail;

import androidx.activity.c_2;
import androidx.fragment.app.Fragment;

import app.locationdetail.widgets.LocationDetailFragment;
import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.maps.locationdetail.LocationDetailData;
import com.allevan.maps.locationdetail.LocationDetailLayoutData;

import app.feature.FeatureBase;

import kotlin.Unit;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import app.di2.binding.ArgumentsHolder;

import app.di2.resolution.BindingResolver;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import app.layout.EncodedLayoutData;

public final class LocationDetailFeature extends FeatureBase {
    public static final LocationDetailFeatureCompanion Companion = new LocationDetailFeatureCompanion(null);
    /**
     * This static key is also the one LocationDetailModule registers the factory under, so
     * changing it moves both the registration and the key this feature reports.
     */
    public static final FeatureKey featureKey = new FeatureKey("Maps.LocationDetail", 1);
    public final FeatureKey key = LocationDetailFeature.featureKey;

    @Override
    public RedirectionHash createRedirectionHash(Object obj) {
        // The cast throws ClassCastException when the caller passes any other parameter type; only
        // locationId enters the hash, while analytics is ignored here.
        LocationDetailData params = (LocationDetailData) obj;
        Intrinsics.checkNotNullParameter(params, "params");
        return new RedirectionHash(featureKey, params.locationId);
    }

    @Override
    public Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        BindingResolver resolver = ServiceLocator.getResolver();
        // A Json instance is resolved from the global resolver on every call, with a Unit
        // qualifier and an empty arguments holder, so decoding uses whatever serializers module
        // that binding provides.
        Json json = (Json) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        Object decoded;
        try {
            // The serializer for LocationDetailData is looked up in that module by type; a
            // SerializationException is logged below and rethrown, so a failed decode never
            // returns a value.
            decoded = json.decodeFromJsonElement(DependencyResolver.serializerFor(json.getSerializersModule(), Reflection.typeOf(LocationDetailData.class)), params);
        } catch (SerializationException e) {
            // Log the decoding failure, then pass it on
            FeatureUtils.logError(ServiceLocator.getResolver().getLogger(), LogFormatter.buildMessage(companion, c_2.a("JsonElement decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
            throw e;
        }
        return (LocationDetailData) decoded;
    }

    @Override
    public Fragment createFragment(Object obj) throws NoSuchMethodException {
        LocationDetailData params = (LocationDetailData) obj;
        Intrinsics.checkNotNullParameter(params, "params");
        // The layout data gets the location id, the analytics and a fresh hash built exactly as in
        // createRedirectionHash, so the fragment and the navigation layer see matching hashes.
        return new LocationDetailFragment(new LocationDetailLayoutData(params.locationId, params.analytics, new RedirectionHash(featureKey, params.locationId)));
    }

    @Override
    public FeatureKey getFeatureKey() {
        // Returns the instance field, which is initialised from the static featureKey.
        return this.key;
    }

    /**
     * Holds no state; the marker argument is ignored, and the static field above passes null for
     * it.
     */
    public static final class LocationDetailFeatureCompanion {
        public LocationDetailFeatureCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
