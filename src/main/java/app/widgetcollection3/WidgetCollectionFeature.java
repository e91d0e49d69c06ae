/*
 * Turns JSON parameters into a widget collection screen. decodeParams converts a JsonElement into
 * WidgetCollectionData using a Json instance fetched from the service locator. createLayout and
 * getRedirectionHash cast their params to that type, so they expect decodeParams' output.
 * createLayout looks the collection up by name in the settings repository and passes its header
 * and widgets, with the data's status bar color, top bar and analytics, to a new
 * WidgetCollectionFragment. Both that fragment and getRedirectionHash key the screen by
 * FEATURE_KEY plus the collection name.
 */
package app.widgetcollection3;

import androidx.fragment.app.Fragment;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;
import app.widgetcollection.WidgetCollectionFragment;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.WidgetCollectionData;
import com.allevan.lorroren.widgets.WidgetCollectionLayoutData;

import feature.FeatureBase;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import layout.EncodedLayoutData;

import parameters.ArgumentsHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.SerializationException;

import settings.SettingsRepository;

import kotlin.Unit;

public final class WidgetCollectionFeature extends FeatureBase {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every instance, and used for the redirection hashes built in both createLayout and
     * getRedirectionHash.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("LorroRen.WidgetCollection", 1);
    public final SettingsRepository repository;
    public final FeatureKey featureKey;

    public WidgetCollectionFeature(SettingsRepository repository) {
        this.repository = repository;
        this.featureKey = FEATURE_KEY;
    }

    @Override
    public Fragment createLayout(Object params) throws NoSuchMethodException {
        WidgetCollectionData widgetCollectionData = (WidgetCollectionData) params;
        // A missing instance, or one whose widgets are null, falls through to the exception below,
        // so an unknown name never yields an empty fragment.
        WidgetCollectionConfiguration.Instance instance = repository.findInstance(widgetCollectionData.name);
        if (instance != null && instance.widgets != null) {
            // Loads the fragment's companion before the fragment is built
            Object fragmentCompanion = WidgetCollectionFragment.Companion;
            // The hash built here matches what getRedirectionHash returns for the same params.
            return new WidgetCollectionFragment(new WidgetCollectionLayoutData(instance.header, instance.widgets, widgetCollectionData.statusBarColor, widgetCollectionData.topBar, widgetCollectionData.analytics, new RedirectionHash(FEATURE_KEY, widgetCollectionData.name)));
        }
        throw new IllegalArgumentException("Couldn't find Widget Collection with name " + widgetCollectionData.name);
    }

    @Override
    public RedirectionHash getRedirectionHash(Object params) {
        WidgetCollectionData widgetCollectionData = (WidgetCollectionData) params;
        return new RedirectionHash(FEATURE_KEY, widgetCollectionData.name);
    }

    @Override
    public Object decodeParams(JsonElement params) {
        // Resolves the shared Json instance with an empty argument list; it supplies both the
        // decoder and the serializers module used to build the WidgetCollectionData serializer
        // below.
        Json jsonDecoder = (Json) DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        try {
            return (WidgetCollectionData) jsonDecoder.decodeFromJsonElement(DependencyResolver.serializer(jsonDecoder.getSerializersModule(), Reflection.typeOf(WidgetCollectionData.class)), params);
        } catch (SerializationException e) {
            // The failure is logged and then rethrown, so callers still get the decoding error
            // rather than a null result.
            FeatureUtils.log(ServiceLocator.getResolver().getLogger(), LogFormatter.describe(EncodedLayoutData.Companion, new StringBuilder("JsonElement decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    public FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
