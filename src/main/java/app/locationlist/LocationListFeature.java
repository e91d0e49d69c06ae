/*
 * Location list feature registered under LOCATION_LIST_KEY. parseParams decodes the raw JSON
 * params into LocationListData, and createFragment turns that data into LocationListLayoutData for
 * a LocationListFragment. getRedirectionHash derives the same redirection hash the fragment
 * receives. The Json instance is looked up through the current service locator on each parse
 * rather than held by the feature.
 */
package app.locationlist;

import androidx.activity.StringBuilders;
import androidx.fragment.app.Fragment;

import bindings.ArgumentsHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.maps.locationlist.LocationListData;
import com.allevan.maps.locationlist.LocationListLayoutData;

import encoding.EncodedLayoutData;

import features.FeatureBase;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import locationlist.LocationListFragment;

import resolvers.BindingResolver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;

import kotlin.Unit;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

public final class LocationListFeature extends FeatureBase {

    /**
     * Holds no members; it exists only as the Companion instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final Companion Companion;
    /**
     * Shared by the feature instance, the redirection hashes and the module's registration, so all
     * three stay under one key.
     */
    public static final FeatureKey LOCATION_LIST_KEY;

    static {
        Companion = new Companion(null);
        LOCATION_LIST_KEY = new FeatureKey("Maps.LocationsList", 1);
    }

    public final FeatureKey key = LOCATION_LIST_KEY;

    @Override
    public FeatureKey getKey() {
        return this.key;
    }

    @Override
    public Object parseParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        // Resolved again on every call, so parsing uses whatever resolver is current at that time.
        BindingResolver resolver = ServiceLocator.current();
        Json json = (Json) DependencyResolver.unwrap(resolver.resolveClass(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(DependencyResolver.serializer(json.getSerializersModule(), Reflection.typeOf(LocationListData.class)), jsonElement);
        } catch (SerializationException e) {
            FeatureUtils.logWarning(ServiceLocator.current().getLogger(), LogFormatter.format(companion, StringBuilders.of("JsonElement decoding of "), " went wrong: ", e),
                    null, null, new Object[0], 6);
            throw e;
        }
        return (LocationListData) decoded;
    }

    @Override
    public Fragment createFragment(Object obj) throws NoSuchMethodException {
        ArrayList<WidgetCollectionCellLayoutData> cellLayouts;
        LocationListData locationListData = (LocationListData) obj;
        Intrinsics.checkNotNullParameter(locationListData, "params");
        LocationListData.Analytics analytics = locationListData.analytics;
        FilteringInfo filtering = locationListData.filtering;
        String title = locationListData.title;
        boolean displayImages = locationListData.displayImages;
        LocationListData.Search search = locationListData.search;
        // Only the tap route link of the search block reaches the layout; a missing search block
        // stays null.
        LocationListLayoutData.Search layoutSearch = search != null ? new LocationListLayoutData.Search(search.onTapRouteLink) : null;
        String onLocationTap = locationListData.onLocationTap;
        List<WidgetCollectionCellData> collections = locationListData.collections;
        // A null collections list yields null layouts rather than an empty list. Each cell is
        // converted in order by FeatureUtils.toLayoutData.
        if (collections != null) {
            // For a list, the capacity helper returns its size; 10 is used only for iterables that
            // are not collections.
            ArrayList<WidgetCollectionCellLayoutData> layouts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collections, 10));
            for (WidgetCollectionCellData cellData : collections) {
                layouts.add(FeatureUtils.toLayoutData(cellData));
            }
            cellLayouts = layouts;
        } else {
            cellLayouts = null;
        }
        // analytics must be non-null here, or the field access throws NullPointerException. The
        // hash matches the one from getRedirectionHash.
        RedirectionHash redirectionHash = new RedirectionHash(LOCATION_LIST_KEY, locationListData.analytics.screenName);
        LocationListLayoutData locationListLayoutData = new LocationListLayoutData(analytics, filtering, title, displayImages, layoutSearch, onLocationTap, cellLayouts, redirectionHash);
        return new LocationListFragment(locationListLayoutData);
    }

    @Override
    public RedirectionHash getRedirectionHash(Object obj) {
        LocationListData locationListData = (LocationListData) obj;
        Intrinsics.checkNotNullParameter(locationListData, "params");
        // Uses the same key and screen name as createFragment, so both paths agree on the hash for
        // given params.
        return new RedirectionHash(LOCATION_LIST_KEY, locationListData.analytics.screenName);
    }
}
