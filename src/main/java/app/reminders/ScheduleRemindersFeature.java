/*
 * Feature entry for scheduling reminders that decodes its JSON parameters into RemindersData. From
 * those parameters it builds a RemindersFragment and derives a RedirectionHash from the feature
 * key and the analytics screen name. createFragment and getRedirectionHash cast their argument to
 * RemindersData, so they expect what decodeParams produces. Every instance reports the same static
 * FeatureKey.
 */
package app.reminders;

import androidx.activity.c_2;
import androidx.fragment.app.Fragment;

import app.reminders2.RemindersFragment;
import app.util.DependencyResolver;
import app.util.LogFormatter;
import app.util.LogUtils;
import app.util.ServiceLocator;

import com.allevan.event.reminders.RemindersData;
import com.allevan.event.reminders.RemindersLayoutData;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import data.EncodedLayoutData;

import features.FeatureBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import parameters.ArgumentsHolder;

import resolution.BindingResolver;

import kotlinx.serialization.SerializationException;

public final class ScheduleRemindersFeature extends FeatureBase {
    public static final ScheduleRemindersFeature.Companion Companion = new ScheduleRemindersFeature.Companion((DefaultConstructorMarker)null);
    public static final FeatureKey SCHEDULE_REMINDERS_KEY = new FeatureKey("Event.ScheduleReminders", 1);
    /**
     * Copied from the static key, so every instance and every hash it builds use the same key.
     */
    public final FeatureKey featureKey = ScheduleRemindersFeature.SCHEDULE_REMINDERS_KEY;

    @Override
    public Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        BindingResolver resolver = ServiceLocator.locate();
        Object[] args = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // Json is looked up from ServiceLocator on each call, with empty arguments and the Unit
        // qualifier.
        Json json = (Json) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new ArgumentsHolder(Arrays.copyOf(args, 0))));
        Object decoded;
        try {
            // Decodes straight from the JsonElement tree, with no string parsing step.
            decoded = json.decodeFromJsonElement(DependencyResolver.serializer(json.getSerializersModule(), Reflection.typeOf(RemindersData.class)), params);
        } catch (SerializationException exception) {
            LogUtils.logError(ServiceLocator.locate().logger(), LogFormatter.describeFailure(companion, c_2.a("JsonElement decoding of "), " went wrong: ", exception),
                    null, null, new Object[0], 6);
            // The exception is rethrown after logging, so a bad params element fails the decode
            // instead of yielding a value.
            throw exception;
        }
        return (RemindersData) decoded;
    }

    @Override
    public Fragment createFragment(Object params) throws NoSuchMethodException {
        RemindersData data = (RemindersData) params;
        // The cast happens first; a null passes the cast and is then rejected by this check.
        Intrinsics.checkNotNullParameter(data, "params");
        // The fragment's layout data carries the analytics plus the same RedirectionHash that
        // getRedirectionHash builds for these params.
        return new RemindersFragment(new RemindersLayoutData(data.analytics, new RedirectionHash(this.featureKey, data.analytics.screenName)));
    }

    @Override
    public RedirectionHash getRedirectionHash(Object params) {
        RemindersData data = (RemindersData) params;
        Intrinsics.checkNotNullParameter(data, "params");
        // The hash depends only on the feature key and data.analytics.screenName.
        return new RedirectionHash(this.featureKey, data.analytics.screenName);
    }

    @Override
    public FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    /**
     * Empty companion holder; the marker argument is ignored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
