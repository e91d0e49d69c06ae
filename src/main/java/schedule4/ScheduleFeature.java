/*
 * Schedule entry for the feature layer, identified by the key built from "Event.Schedule". It
 * decodes JSON params into ScheduleData, turns ScheduleData into a ScheduleLayoutData and then a
 * ScheduleFragment, and builds a RedirectionHash from the key and the analytics screen name.
 * Decoding fetches the Json instance and logger from the global service locator, and a failed
 * decode is logged and then rethrown.
 */
package schedule4;

import androidx.fragment.app.Fragment;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.event.scheduleItem.data.MyScheduleIcons;
import com.allevan.event.scheduleItem.ui.schedule.ScheduleData;
import com.allevan.event.scheduleItem.ui.schedule.ScheduleLayoutData;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import dd.FeatureBase;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.json.JsonElement;

import lh.ArgumentsHolder;

import nh.BindingResolver;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import y8.EncodedLayoutData;

public final class ScheduleFeature extends FeatureBase<ScheduleData> {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by all instances and used by both createFragment and createRedirectionHash, so the
     * same params give the same key in both hashes.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.Schedule", 1);
    public final FeatureKey featureKey = FEATURE_KEY;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public ScheduleData decodeParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        // The Json instance is resolved again on each decode, unqualified and with no arguments.
        BindingResolver resolver = ServiceLocator.getResolver();
        Json jsonDecoder = (Json) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        try {
            // The serializer for ScheduleData is looked up in that Json's own serializers module,
            // so any serializers registered there take part.
            return (ScheduleData) jsonDecoder.decodeFromJsonElement(DependencyResolver.serializer(jsonDecoder.getSerializersModule(), Reflection.typeOf(ScheduleData.class)), jsonElement);
        } catch (SerializationException cause) {
            FeatureUtils.logWarning(ServiceLocator.getResolver().getLogger(), LogFormatter.format(companion, androidx.activity.c_2.a("JsonElement decoding of "), " went wrong: ", cause), null, null, new Object[0], 6);
            throw cause;
        }
    }

    @Override
    public Fragment createFragment(ScheduleData data) throws NoSuchMethodException {
        ScheduleData params = data;
        Intrinsics.checkNotNullParameter(params, "params");
        String title = data.title;
        boolean showMySchedule = data.showMySchedule;
        boolean displayImages = data.displayImages;
        MyScheduleIcons myScheduleEditing = data.myScheduleEditing;
        String emptyScheduleImage = data.emptyScheduleImage;
        String onScheduleItemTap = data.onScheduleItemTap;
        String defaultUI = data.defaultUI;
        FilteringInfo filtering = data.filtering;
        ScheduleLayoutData.Search.Companion companion = ScheduleLayoutData.Search.Companion;
        ScheduleData.Search search = data.search;
        // Only checks that the Search companion is present; its result is not used further.
        Objects.requireNonNull(companion);
        List<WidgetCollectionCellLayoutData> list = null;
        // A missing search section gives a null Search; otherwise only its onTapRouteLink is
        // carried over.
        ScheduleLayoutData.Search search2 = search != null ? new ScheduleLayoutData.Search(search.onTapRouteLink) : null;
        List<WidgetCollectionCellData> $this$map$iv = data.collections;
        // Null collections stay null instead of becoming an empty list; otherwise each cell
        // becomes layout data in the same order, e.g. three cells give a three-element list.
        if ($this$map$iv != null) {
            // Presized to the source's size when it is a Collection, otherwise to 10.
            Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) $this$map$iv, 10));
            for (Object item$iv$iv : $this$map$iv) {
                destination$iv$iv.add(FeatureUtils.toLayoutData((WidgetCollectionCellData) item$iv$iv));
            }
            list = (List) destination$iv$iv;
        }
        // Most fields are copied across unchanged; the RedirectionHash is built from the same key
        // and analytics screen name that createRedirectionHash uses, so data.analytics must be
        // present.
        ScheduleLayoutData scheduleLayoutData = new ScheduleLayoutData(title, showMySchedule, displayImages, myScheduleEditing, emptyScheduleImage, onScheduleItemTap, filtering, data.reminders, defaultUI, data.timeline, search2, list, data.analytics, new RedirectionHash(FEATURE_KEY, data.analytics.screenName));
        return new ScheduleFragment(scheduleLayoutData);
    }

    @Override
    public RedirectionHash createRedirectionHash(ScheduleData params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Depends only on the analytics screen name, so params differing in anything else produce
        // equal hashes.
        return new RedirectionHash(FEATURE_KEY, params.analytics.screenName);
    }
}
