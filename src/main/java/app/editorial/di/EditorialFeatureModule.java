/*
 * Registers the editorial bindings with a Registrar: an EditorialPageRepository built from the
 * localization service, a Recipe and a LocalFileStore built from that repository, and the
 * editorial page feature under its key. Each binding pairs a Kotlin class, a binding type, a
 * qualifier and a two-argument definition, which resolves its own dependencies from the resolver
 * when it is invoked.
 */
package app.editorial.di;

import app.container.BindingType;
import app.di2.Assembly;
import app.files.LocalFileStore;
import app.files.Recipe;
import app.util.FeatureUtils;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import editorial.EditorialPageRepository;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.registry.Registrar;

import app.resolver.BindingResolver;

public final class EditorialFeatureModule implements Assembly {
    @Override
    public void register(Registrar registrar) {
        EditorialLocalizationFactory localizationFactory = EditorialLocalizationFactory.INSTANCE;
        LocalizationDefinition localizationDefinition = new LocalizationDefinition(localizationFactory);
        Unit noQualifier = Unit.INSTANCE;
        // The repository binding is filled by EditorialPageResolverImpl through
        // LocalizationDefinition, and it is the only one bound as SINGLETON; Unit.INSTANCE goes
        // where the other bindings pass a string qualifier.
        registrar.bind(Reflection.getOrCreateKotlinClass(EditorialPageRepository.class), BindingType.SINGLETON, noQualifier, localizationDefinition);

        RecipeFactory recipeFactory = RecipeFactory.INSTANCE;
        RecipeDefinition recipeDefinition = new RecipeDefinition(recipeFactory);
        KClass<?> recipeClass = Reflection.getOrCreateKotlinClass(Recipe.class);
        BindingType provider = BindingType.PROVIDER;
        // The qualifier string recipe tells this Recipe binding apart, so any lookup has to pass
        // the same string.
        registrar.bind(recipeClass, provider, "recipe", recipeDefinition);

        RecipeOverrideFactory recipeOverrideFactory = RecipeOverrideFactory.INSTANCE;
        RecipeOverrideDefinition recipeOverrideDefinition = new RecipeOverrideDefinition(recipeOverrideFactory);
        // Bound under the LocalFileStore class with qualifier recipeOverride; its definition
        // builds the store from a Context and the repository.
        registrar.bind(Reflection.getOrCreateKotlinClass(LocalFileStore.class), provider, "recipeOverride", recipeOverrideDefinition);

        FeatureKey featureKey = EditorialPageFeature.FEATURE_KEY;
        EditorialFeatureFactory featureFactory = EditorialFeatureFactory.INSTANCE;
        // The feature is registered under EditorialPageFeature.FEATURE_KEY, the same key the
        // feature reports from getFeatureKey.
        FeatureUtils.registerFeature(registrar, featureKey, new FeatureDefinition(featureFactory));
    }

    /**
     * Runs no checks against the resolver.
     */
    @Override
    public void checkResolver(BindingResolver resolver) {
    }
}
