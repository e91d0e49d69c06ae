/*
 * Describes the search feature to navigation. It reports a fixed feature key, decodes raw JSON
 * parameters into SearchData, and from that data builds either a redirection hash or a
 * SearchFragment. decodeParams has to produce the object passed to the other two methods, since
 * both cast their argument to SearchData. The hash handed to the fragment is built from the same
 * key and screen name that redirectionHashOf uses.
 */
package search;

import androidx.fragment.app.Fragment;

import app.search.ui.SearchFragment;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.search.SearchData;
import com.allevan.lorroren.search.SearchLayoutData;

import feature.FeatureBase;

import kotlin.Unit;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import binding.ArgumentsHolder;

import resolver.BindingResolver;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import layout.EncodedLayoutData;

public final class SearchFeatureHandler extends FeatureBase {
    /**
     * Empty holder; its constructor takes only a marker argument and keeps no state.
     */
    public static final SearchFeatureCompanion Companion = new SearchFeatureCompanion((DefaultConstructorMarker) null);
    /**
     * Name "LorroRen.Search" with version 1. The module registers under this key, and every
     * redirection hash carries it.
     */
    public static final FeatureKey KEY = new FeatureKey("LorroRen.Search", 1);
    /**
     * Per-instance copy of KEY, returned by getFeatureKey.
     */
    public final FeatureKey featureKey = KEY;

    public static final class SearchFeatureCompanion {
        public SearchFeatureCompanion(DefaultConstructorMarker $constructor_marker) {
        }
    }

    @Override
    public FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        BindingResolver resolver$iv$iv = ServiceLocator.getResolver();
        Object[] arguments$iv = new Object[0];
        Unit payload$iv = Unit.INSTANCE;
        // The Json format comes from the service locator with a Unit qualifier, the same binding
        // OfflineItemsLoader resolves.
        Json format$iv = (Json) DependencyResolver.resolve(resolver$iv$iv.findBinding(Reflection.getOrCreateKotlinClass(Json.class), payload$iv, new ArgumentsHolder(Arrays.copyOf(arguments$iv, 0))));
        try {
            // Decoding works on an already parsed JSON tree, so only the shape of the tree against
            // SearchData's serializer can fail here.
            Object fromJsonElement = format$iv.decodeFromJsonElement(DependencyResolver.serializer(format$iv.getSerializersModule(), Reflection.typeOf(SearchData.class)), params);
            return (SearchData) fromJsonElement;
        } catch (SerializationException exception) {
            // The failure is logged and rethrown, so the caller never receives a partly decoded or
            // null parameter object.
            FeatureUtils.logError(ServiceLocator.getResolver().getLogger(), LogFormatter.format(companion, androidx.activity.c_2.a("JsonElement decoding of "), " went wrong: ", exception), null, null, new Object[0], 6);
            throw exception;
        }
    }

    @Override
    public RedirectionHash redirectionHashOf(Object params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // A params object that is not SearchData throws ClassCastException here.
        SearchData data = (SearchData) params;
        // For example, data whose analytics screenName is "results" yields a hash of KEY and
        // "results".
        return new RedirectionHash(KEY, data.analytics.screenName);
    }

    @Override
    public Fragment fragmentInstanceWith(Object params) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(params, "params");
        SearchData data = (SearchData) params;
        // The layout data copies providers, displayImages and analytics from the parameters and
        // adds a hash built the same way as in redirectionHashOf.
        return new SearchFragment(new SearchLayoutData(data.providers, data.displayImages, data.analytics, new RedirectionHash(KEY, data.analytics.screenName)));
    }
}
