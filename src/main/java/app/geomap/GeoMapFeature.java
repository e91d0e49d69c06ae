/*
 * Decodes the JSON parameters of a geo map screen into GeoMapData and turns them into a
 * GeoMapFragment. Navigation code calls decodeParams on a JsonElement first, then passes the
 * decoded object to createFragment or redirectionHash, and both cast it back to GeoMapData.
 * createFragment copies the map, search, title, color, enabled flag, filtering and analytics into
 * one GeoMapLayoutData. It adds a FeatureInfo carrying the re-encoded parameters and the
 * redirection hash. Every instance reports the same static featureKey, so all geo map screens
 * share one key.
 */
package app.geomap;

import androidx.fragment.app.Fragment;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.lorroren.color.Color;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.maps.geomap.GeoMapData;
import com.allevan.maps.geomap.GeoMapLayoutData;
import com.allevan.maps.geomap.data.MapData;

import geomap.ui.GeoMapFragment;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import layoutdata.EncodedLayoutData;

import navigation.FeatureBase;

import registry.ArgumentsHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;

public final class GeoMapFeature extends FeatureBase {
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker0) {
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Used by GeoMapFeatureModule for registration, by getKey, by the FeatureInfo built in
     * createFragment and by every RedirectionHash, so changing it moves all of them together.
     */
    public static final FeatureKey featureKey = new FeatureKey("Maps.GeoMap", 1);
    public final FeatureKey key;

    public GeoMapFeature() {
        this.key = GeoMapFeature.featureKey;
    }

    @Override  // navigation.FeatureBase
    public Object decodeParams(JsonElement jsonElement0) {
        Intrinsics.checkNotNullParameter(jsonElement0, "params");
        EncodedLayoutData.Companion encodedLayoutData$Companion0 = EncodedLayoutData.Companion;
        // The Json decoder is looked up from the global resolver on every call rather than held in
        // a field, using the lookup value Unit.INSTANCE and no arguments.
        Json jsonDecoder0 = (Json)DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        Object object0;
        try {
            object0 = jsonDecoder0.decodeFromJsonElement(DependencyResolver.serializer(jsonDecoder0.getSerializersModule(), Reflection.typeOf(GeoMapData.class)), jsonElement0);
        }
        catch(SerializationException serializationException0) {
            FeatureUtils.logError(ServiceLocator.getResolver().getLogger(), LogFormatter.join(encodedLayoutData$Companion0, androidx.activity.c_2.a("JsonElement decoding of "), " went wrong: ", serializationException0), null, null, new Object[0], 6);
            // Rethrown unchanged after logging, so the caller still receives the original
            // SerializationException and no partial GeoMapData is returned.
            throw serializationException0;
        }
        return (GeoMapData)object0;
    }

    @Override  // navigation.FeatureBase
    public Fragment createFragment(Object object0) throws NoSuchMethodException {
        GeoMapLayoutData.Search geoMapLayoutData$Search0;
        // The cast throws ClassCastException unless the object is a GeoMapData, as decodeParams
        // returns.
        GeoMapData geoMapData0 = (GeoMapData)object0;
        Intrinsics.checkNotNullParameter(geoMapData0, "params");
        MapData mapData0 = geoMapData0.mapData;
        FilteringInfo filteringInfo0 = geoMapData0.filteringInfo;
        String s = geoMapData0.title;
        Color color0 = geoMapData0.color;
        boolean z = geoMapData0.enabled;
        // The parameters are encoded back to JSON, so the FeatureInfo carries them in JSON form
        // alongside featureKey.
        FeatureInfo featureInfo0 = new FeatureInfo(GeoMapFeature.featureKey, EncodedLayoutData.SerializableDataDefaults.toJsonElement(geoMapData0), null, 4);
        GeoMapData.Search geoMapData$Search0 = geoMapData0.search;
        // Search is optional: a null search gives a null layout search, otherwise only its
        // placeholder is carried over.
        if(geoMapData$Search0 == null) {
            geoMapLayoutData$Search0 = null;
        }
        else {
            geoMapLayoutData$Search0 = new GeoMapLayoutData.Search(geoMapData$Search0.placeholder);
        }
        // The hash comes from buildRedirectionHash, the same method redirectionHash uses, so the
        // layout data and redirectionHash agree for the same parameters.
        GeoMapLayoutData geoMapLayoutData0 = new GeoMapLayoutData(mapData0, geoMapLayoutData$Search0, s, color0, z, filteringInfo0, featureInfo0, geoMapData0.analytics, this.buildRedirectionHash(geoMapData0));
        return new GeoMapFragment(geoMapLayoutData0);
    }

    @Override  // navigation.FeatureBase
    public RedirectionHash redirectionHash(Object object0) {
        return this.buildRedirectionHash(((GeoMapData)object0));
    }

    /**
     * Joins the analytics screen name and the title with no separator, and counts a null title as
     * empty: screen name "map" with a null title gives "map", and with title "Venue" gives
     * "mapVenue".
     */
    public RedirectionHash buildRedirectionHash(GeoMapData geoMapData0) {
        Intrinsics.checkNotNullParameter(geoMapData0, "params");
        FeatureKey featureKey0 = GeoMapFeature.featureKey;
        String s = geoMapData0.analytics.screenName;
        String s1 = geoMapData0.title;
        if(s1 == null) {
            s1 = "";
        }
        return new RedirectionHash(featureKey0, s + s1);
    }

    @Override  // navigation.FeatureBase
    public FeatureKey getKey() {
        return this.key;
    }
}
