/*
 * Decodes the feature's JSON parameters into InboxData, builds an InboxFragment from them, and
 * derives the RedirectionHash for this screen. createFragment and createRedirectionHash cast their
 * Object argument to InboxData, so they expect the value parseParams returns. The fragment's hash
 * and the standalone hash are both built from the same feature key and the analytics identifier,
 * so for the same parameters they carry the same key and identifier.
 */
package app.inbox;

import androidx.activity.c_2;
import androidx.fragment.app.Fragment;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.lorroren.inbox.InboxData;
import com.allevan.lorroren.inbox.InboxLayoutData;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import features.FeatureBase;

import kotlin.Unit;

import inbox.ui.InboxFragment;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import registration.ArgumentsHolder;

import resolution.BindingResolver;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import layout.EncodedLayoutData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Displays a list of notifications
 */
public final class InboxFeature extends FeatureBase {

    public static final InboxFeatureCompanion Companion = new InboxFeatureCompanion(null);
    /**
     * Shared by every instance; featureKey copies it so it can be returned from getFeatureKey and
     * used in redirection hashes.
     */
    public static final FeatureKey key = new FeatureKey("LorroRen.Inbox", 1);

    public final FeatureKey featureKey = key;

    public static final class InboxFeatureCompanion {
        public InboxFeatureCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public InboxFeature() {
    }

    @Override
    public InboxData parseParams(JsonElement params) {
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        BindingResolver resolver = ServiceLocator.getResolver();
        Object[] decoderArgs = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The Json instance is resolved from the service locator with no arguments, so decoding
        // uses whatever serializers module that binding carries.
        Json decoder = (Json) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), unit, new ArgumentsHolder(Arrays.copyOf(decoderArgs, 0))));
        Object decoded;
        try {
            decoded = decoder.decodeFromJsonElement(DependencyResolver.serializerFor(decoder.getSerializersModule(), Reflection.typeOf(InboxData.class)), params);
        } catch (SerializationException e) {
            FeatureUtils.log(ServiceLocator.getResolver().logger(),
                    LogFormatter.format(companion, c_2.a("JsonElement decoding of "), " went wrong: ", e), null, null,
                    new Object[0], 6);
            throw e;
        }
        return (InboxData) decoded;
    }

    @Override
    public Fragment createFragment(Object params) throws NoSuchMethodException {
        InboxData layoutData = (InboxData) params;
        // The null check runs after the cast, so an argument of another type fails with
        // ClassCastException first.
        Intrinsics.checkNotNullParameter(layoutData, "params");
        return new InboxFragment(new InboxLayoutData(layoutData.title, layoutData.header, layoutData.emptyState, layoutData.source, layoutData.style, layoutData.analytics,
                new RedirectionHash(featureKey, layoutData.analytics.identifier)));
    }

    @Override
    public RedirectionHash createRedirectionHash(Object params) {
        InboxData layoutData = (InboxData) params;
        Intrinsics.checkNotNullParameter(layoutData, "params");
        return new RedirectionHash(featureKey, layoutData.analytics.identifier);
    }

    @Override
    public FeatureKey getFeatureKey() {
        return featureKey;
    }
}
