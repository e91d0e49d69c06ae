/*
 * Loads localization settings by reading the config text through AssetConfigSupport and decoding
 * it as a LocalizationConfiguration with the Json instance from ServiceLocator. It then pushes the
 * parsed locales to DateTimeSettings and hands the contents, plus an overrides file, to the
 * Localizer. Decoding failures are logged and rethrown, so nothing is applied unless parsing
 * succeeds. Availability depends on whether the assets exist.
 */
package app.localization;

import android.content.Context;

import androidx.activity.c_2;

import kotlin.coroutines.Continuation;
import app.datetime.DateTimeSettings;
import app.localization2.Localizer;
import app.util.DependencyResolver;
import app.util.LogFormatter;
import app.util.LogUtils;
import app.util.ServiceLocator;

import kotlin.collections.CollectionsKt;

import com.allevan.core.localization.recipe.LocalizationConfiguration;

import content.config.AssetConfigSource;

import data.EncodedLayoutData;

import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import parameters.ArgumentsHolder;

import resolution.BindingResolver;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.StringFormat;

public final class LocalizationRecipe extends BaseLocalizationRecipe implements AssetConfigSource {
    public final Localizer store;
    public final Context context;
    public final String assetPath;

    @Override
    public String getAssetPath() {
        return assetPath;
    }

    public LocalizationRecipe(Context context, Json jsonDecoder, Localizer localizerStore) {
        super(jsonDecoder, localizerStore);
        this.context = context;
        this.store = localizerStore;
        // name comes from the superclass constructor, which has run by now, so assetPath mirrors
        // it.
        this.assetPath = name;
    }

    @Override
    public Object loadFromFile(File localConfigFile, Continuation<? super Unit> continuation) {
        final EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
        final String updatedConfig = AssetConfigSupport.readCustomConfig(
                this,
                context
        );
        final BindingResolver resolver = ServiceLocator.locate();
        final Object[] args = new Object[0];
        final Unit qualifier = Unit.INSTANCE;
        // This Json comes from ServiceLocator on each load, separate from the jsonDecoder passed
        // to the constructor.
        final StringFormat format = (Json) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(Json.class),
                qualifier,
                new ArgumentsHolder(Arrays.copyOf(args, 0))
        ));
        final Object decoded;
        try {
            decoded = format.decodeFromString(
                    DependencyResolver.serializer(format.getSerializersModule(), Reflection.typeOf(LocalizationConfiguration.class)),
                    updatedConfig
            );
        } catch (SerializationException exception) {
            LogUtils.logError(ServiceLocator.locate().logger(),
                    LogFormatter.describeFailure(companion, c_2.a("String decoding of "), " went wrong: ", exception),
                    null, null, new Object[0], 6);
            // Rethrowing here stops the load before any locale or store state changes.
            throw exception;
        }
        final LocalizationConfiguration contents = (LocalizationConfiguration) decoded;

        final File debugOverrides = AssetConfigSupport.overridesFile(this, context);
        DateTimeSettings dateTimeSettings = ServiceLocator.locate();
        Iterable<String> tags = contents.locales;
        // Presized to the list size when tags is a Collection, otherwise to 10.
        final ArrayList<Locale> locales = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
        for (String localeTag : tags) {
            // Each tag is parsed as a BCP 47 language tag, so "pt-BR" gives language pt and region
            // BR; forLanguageTag does not throw on ill-formed tags.
            locales.add(Locale.forLanguageTag(localeTag));
        }
        // The default locale comes from the same config, so DateTimeSettings and the Localizer
        // fallback below get the same tag.
        dateTimeSettings.setLocales(locales, Locale.forLanguageTag(contents.defaultLocale));
        store.setFallbackLocale(contents.defaultLocale);

        // Contents are loaded only after the locales and the fallback are set.
        store.load(contents, debugOverrides);
        return Unit.INSTANCE;
    }

    @Override
    public boolean isAvailable(Context context) {
        return AssetConfigSupport.hasAssets(this, context);
    }
}
