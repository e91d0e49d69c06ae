/*
 * Defines the tab bar as a navigable feature under a shared static key. Incoming JSON params are
 * decoded into TabBarData using a Json instance fetched from the service locator. createFragment
 * and getRedirectionHash expect that decoded object as their untyped argument, so raw input must
 * go through parseParams first. The fragment receives the tabs, the two torn lists and a
 * redirection hash built from the same key.
 */
package app.navigation.tabbar;

import androidx.fragment.app.Fragment;

import app.tabbar2.TabBarFragment;
import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.tabBar.TabBarData;
import com.allevan.lorroren.tabBar.TabBarLayoutData;

import encoding.EncodedLayoutData;

import features.FeatureBase;

import inject.ArgumentsHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import resolution.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;

public final class TabBarFeature extends FeatureBase {
    public static final Companion Companion = new Companion(null);
    public static final FeatureKey featureKey = new FeatureKey("LorroRen.TabBar", 1);
    /**
     * Always set to the static featureKey, so every instance reports the same key.
     */
    public final FeatureKey key;

    public TabBarFeature() {
        this.key = featureKey;
    }

    @Override
    public TabBarData parseParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        BindingResolver resolver = ServiceLocator.getResolver();
        // Json is resolved on every call rather than cached in a field.
        Json json = (Json) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(DependencyResolver.serializerFor(json.getSerializersModule(), Reflection.typeOf(TabBarData.class)), params);
        } catch (SerializationException e) {
            // The failure is logged before it is rethrown, so callers still see the
            // SerializationException. Other exception types pass through unlogged.
            FeatureUtils.log(ServiceLocator.getResolver().getLogger(), LogFormatter.format(companion, androidx.activity.c_2.a("JsonElement decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
            throw e;
        }
        return (TabBarData) decoded;
    }

    @Override
    public Fragment createFragment(Object o) throws NoSuchMethodException {
        // Any other argument type throws ClassCastException here. A null argument passes the cast
        // and then fails the null check.
        TabBarData params = (TabBarData) o;
        Intrinsics.checkNotNullParameter(params, "params");
        return new TabBarFragment(new TabBarLayoutData(params.tabs, params.torn_products, params.torn_tickets, new RedirectionHash(featureKey, null, 2)));
    }

    @Override
    public RedirectionHash getRedirectionHash(Object o) {
        Intrinsics.checkNotNullParameter((TabBarData) o, "params");
        return new RedirectionHash(featureKey, null);
    }

    @Override
    public FeatureKey getKey() {
        return this.key;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
