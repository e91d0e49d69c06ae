/*
 * Maps the decoded parameters of the activities-list screen to a fragment. decodeParams runs
 * first: it resolves a Json instance from the ServiceLocator and decodes the raw JsonElement into
 * ActivitiesListData. createFragment then copies that data into an ActivitiesListLayoutData and
 * wraps it in an ActivitiesListFragment. redirectionHashFor builds its hash from the same static
 * key and analytics screen name that createFragment uses, so a screen's redirection hash is the
 * same whichever of the two methods produces it.
 */
package activities;

import androidx.fragment.app.Fragment;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.event.activity.ui.activitylist.ActivitiesListData;
import com.allevan.event.activity.ui.activitylist.ActivitiesListLayoutData;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import kotlin.Unit;

import feature.FeatureBase;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import parameters.ArgumentsHolder;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import layout.EncodedLayoutData;

public final class ActivitiesListFeature extends FeatureBase {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by getFeatureKey, through the instance field below, and by every RedirectionHash this
     * class builds. Changing it changes both the screen's identity and its redirection hashes.
     */
    public static final FeatureKey key = new FeatureKey("Event.ActivitiesList", 1);
    public final FeatureKey featureKey = key;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public Object decodeParams(JsonElement jsonElement) {
        Object activitiesListData;
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        // A fresh lookup on every call, with an empty argument holder, so the decoder always comes
        // from whatever the resolver currently supplies.
        Json jsonDecoder = (Json) DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        try {
            activitiesListData = jsonDecoder.decodeFromJsonElement(DependencyResolver.serializerFor(jsonDecoder.getSerializersModule(), Reflection.typeOf(ActivitiesListData.class)), jsonElement);
        } catch (SerializationException e) {
            // The failure is logged and then rethrown unchanged, so callers still see the
            // SerializationException. No partially decoded result is ever returned.
            FeatureUtils.log(ServiceLocator.getResolver().getLogger(), LogFormatter.format(companion, androidx.activity.c_2.a("JsonElement decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
            throw e;
        }
        return (ActivitiesListData) activitiesListData;
    }

    @Override
    public Fragment createFragment(Object obj) throws NoSuchMethodException {
        ActivitiesListData activitiesListData = (ActivitiesListData) obj;
        Intrinsics.checkNotNullParameter(activitiesListData, "params");
        String str = activitiesListData.title;
        String str2 = activitiesListData.onActivityTap;
        FilteringInfo filteringInfo = activitiesListData.filtering;
        ActivitiesListData.Search search = activitiesListData.search;
        ArrayList<WidgetCollectionCellLayoutData> arrayList = null;
        // A missing search block stays null in the layout data; only onTapRouteLink is carried
        // over.
        ActivitiesListLayoutData.Search search3 = search != null ? new ActivitiesListLayoutData.Search(search.onTapRouteLink) : null;
        boolean z = activitiesListData.displayImages;
        Iterable list = activitiesListData.collections;
        // A null collections list is passed on as null rather than as an empty list, so the layout
        // data can tell "absent" from "empty".
        if (list != null) {
            // collectionSizeOrDefault sizes the list to the source's size when the source is a
            // Collection, and falls back to 10 otherwise.
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (WidgetCollectionCellData widgetCollectionCellData : (Iterable<WidgetCollectionCellData>) list) {
                arrayList.add(FeatureUtils.toLayoutData(widgetCollectionCellData));
            }
        }
        // analytics is dereferenced without a check, so it must be non-null here. The hash matches
        // what redirectionHashFor returns for the same data.
        ActivitiesListLayoutData activitiesListLayoutData2 = new ActivitiesListLayoutData(str, str2, filteringInfo, search3, z, arrayList, activitiesListData.analytics, new RedirectionHash(key, activitiesListData.analytics.screenName));
        return new ActivitiesListFragment(activitiesListLayoutData2);
    }

    @Override
    public RedirectionHash redirectionHashFor(Object obj) {
        ActivitiesListData activitiesListData = (ActivitiesListData) obj;
        Intrinsics.checkNotNullParameter(activitiesListData, "params");
        return new RedirectionHash(key, activitiesListData.analytics.screenName);
    }
}
