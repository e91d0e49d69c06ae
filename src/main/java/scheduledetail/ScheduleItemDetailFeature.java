/*
 * Describes the schedule item detail screen for navigation under the fixed key FEATURE_KEY.
 * decodeParams turns a JsonElement into ScheduleItemDetailData using the Json from the service
 * locator, and both createScreen and redirectionHashFor take that data. The screen's layout data
 * gets the same RedirectionHash that redirectionHashFor returns for those params, built from the
 * feature key and the schedule item id as a string.
 */
package scheduledetail;

import androidx.activity.c_2;
import androidx.fragment.app.Fragment;

import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailData;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailLayoutData;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import feature.FeatureBase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import layout.EncodedLayoutData;

import parameters.ArgumentsHolder;

import kotlinx.serialization.SerializationException;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

public final class ScheduleItemDetailFeature extends FeatureBase {

    public static final Companion Companion = new Companion(null);
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ScheduleItemDetail", 1);

    /**
     * Each instance points at the one static FEATURE_KEY.
     */
    public final FeatureKey key = FEATURE_KEY;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public FeatureKey getFeatureKey() {
        return key;
    }

    @Override
    public Object decodeParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        // Resolved on every decode with the Unit.INSTANCE tag and no arguments.
        Json jsonDecoder = (Json) DependencyResolver.unwrap(ServiceLocator.resolver().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        try {
            return (ScheduleItemDetailData) jsonDecoder.decodeFromJsonElement(DependencyResolver.serializer(jsonDecoder.getSerializersModule(), Reflection.typeOf(ScheduleItemDetailData.class)), jsonElement);
        } catch (SerializationException exception) {
            // The failure is logged with the exception and then rethrown, so callers still see the
            // SerializationException.
            FeatureUtils.logError(ServiceLocator.resolver().logger(), LogFormatter.format(companion, c_2.a("JsonElement decoding of "), " went wrong: ", exception), null, null, new Object[0], 6);
            throw exception;
        }
    }

    @Override
    public Fragment createScreen(Object params) throws NoSuchMethodException {
        // The cast runs before the null check: an argument of another type fails with
        // ClassCastException, and a null one fails the check.
        ScheduleItemDetailData data = (ScheduleItemDetailData) params;
        Intrinsics.checkNotNullParameter(data, "params");
        // Copies four fields of the params; for a scheduleItemId of 42, the hash holds FEATURE_KEY
        // and "42".
        return new ScheduleItemDetailFragment(new ScheduleItemDetailLayoutData(data.scheduleItemId, data.myScheduleEditing, data.stageDetailIcon, data.analytics, new RedirectionHash(FEATURE_KEY, String.valueOf(data.scheduleItemId))));
    }

    @Override
    public RedirectionHash redirectionHashFor(Object params) {
        ScheduleItemDetailData data = (ScheduleItemDetailData) params;
        Intrinsics.checkNotNullParameter(data, "params");
        return new RedirectionHash(FEATURE_KEY, String.valueOf(data.scheduleItemId));
    }
}
