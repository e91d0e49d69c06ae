/*
 * Registers the activity detail screen as a navigation feature under one shared key, and turns an
 * ActivityDetailData into what the navigation layer needs. decode parses JSON parameters with the
 * Json instance from the service container, getRedirectionHash pairs the key with the activity id,
 * and createFragment copies the data's fields into an ActivityDetailLayoutData for a new
 * ActivityDetailFragment. The hash is built the same way in getRedirectionHash and createFragment,
 * from the same key and activity id.
 */
package activitydetail;

import androidx.fragment.app.Fragment;

import app.bindings.BindingResolver;
import app.parameters.ArgumentsHolder;
import app.util.DependencyResolver;
import app.util.LogUtils;
import app.util.ServiceLocator;
import com.allevan.event.activity.ui.activitydetail.ActivityDetailData;
import com.allevan.event.activity.ui.activitydetail.ActivityDetailLayoutData;
import com.allevan.lorroren.layout.EncodedLayoutData;
import com.allevan.lorroren.navigation.feature.FeatureBase;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import java.util.Arrays;

public final class ActivityDetailFeature
extends FeatureBase {
    public final FeatureKey key;
    /**
     * Set in the static block, which runs before any constructor, so the instance key field always
     * receives this object.
     */
    public static final FeatureKey activityDetailKey;
    public static final ActivityDetailFeatureCompanion Companion;

    @Override
    public RedirectionHash getRedirectionHash(Object object) {
        ActivityDetailData activityDetailData = (ActivityDetailData)object;
        Intrinsics.checkNotNullParameter((Object)activityDetailData, (String)"params");
        // The activity id becomes the hash's string, so id 42 gives "42".
        return new RedirectionHash(activityDetailKey, String.valueOf(activityDetailData.activityId));
    }

    @Override
    public FeatureKey getKey() {
        return this.key;
    }

    @Override
    public Object decode(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter((Object)jsonElement, (String)"params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        BindingResolver resolver = ServiceLocator.getContainer();
        Object[] arguments = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Json is looked up on every decode with an empty argument list, so whatever instance the
        // container binds at that moment is used.
        Json json = (Json)DependencyResolver.unwrap(resolver.get(Reflection.getOrCreateKotlinClass(Json.class), unit, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(DependencyResolver.serializerFor(json.getSerializersModule(), Reflection.typeOf(ActivityDetailData.class)), jsonElement);
        } catch (SerializationException exception) {
            LogUtils.log$default(ServiceLocator.getContainer().getLogger(),
                    "JsonElement decoding of " + companion + " went wrong: " + exception, null, null,
                    new Object[0], 6);
            throw exception;
        }
        return (ActivityDetailData)decoded;
    }

    @Override
    public Fragment createFragment(Object object) throws NoSuchMethodException {
        ActivityDetailData activityDetailData = (ActivityDetailData)object;
        Intrinsics.checkNotNullParameter((Object)activityDetailData, (String)"params");
        // The fragment gets its own redirection hash, built from the same key and activity id as
        // getRedirectionHash.
        return new ActivityDetailFragment(new ActivityDetailLayoutData(activityDetailData.activityId, activityDetailData.myScheduleEditing, activityDetailData.stageDetailIcon, activityDetailData.onScheduleItemTap, activityDetailData.analytics, new RedirectionHash(activityDetailKey, String.valueOf(activityDetailData.activityId))));
    }

    public ActivityDetailFeature() {
        this.key = activityDetailKey;
    }

    static {
        Companion = new ActivityDetailFeatureCompanion(null);
        activityDetailKey = new FeatureKey("Event.ActivityDetail", 1);
    }

    public static final class ActivityDetailFeatureCompanion {
        public ActivityDetailFeatureCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
