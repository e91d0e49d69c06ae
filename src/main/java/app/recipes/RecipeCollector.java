/*
 * Gathers ContentRecipe bindings from the service locator's resolver and registers them with the
 * config provider. A first pass resolves keys of kind "recipe" whose identity passes
 * RecipeKeyFilter. When the runtime switch is enabled, a second pass resolves "recipeOverride"
 * keys, keeps only asset sources available in the context, and swaps each base recipe for the
 * first override that is an instance of its class. The result keeps the base order and length and
 * is registered in that order.
 */
package app.recipes;

import android.content.Context;

import app.container.BindingKey;
import app.content.manager.AppConfigProvider;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;
import collections.IterableExtensions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import content.config.AssetConfigSource;
import content.config.ContentRecipe;

import params.ArgumentsHolder;

import di.BindingResolver;

import kotlin.jvm.internal.Reflection;

import runtime.AppRuntime;

import kotlin.reflect.KClass;

public final class RecipeCollector implements RecipeRegistrar {
    public final Context context;
    public final AppConfigProvider output;
    public final AppRuntime overrideSwitch;

    public RecipeCollector(Context context, AppConfigProvider output, AppRuntime overrideSwitch) {
        this.context = context;
        this.output = output;
        this.overrideSwitch = overrideSwitch;
    }

    @Override
    public void collectRecipes() {
        // Each resolve call gets its own copy of this zero-length array as its arguments.
        Object[] emptyArgs = new Object[0];
        BindingResolver base = ServiceLocator.getResolver();
        AlwaysTrueFilter keyFilter = AlwaysTrueFilter.INSTANCE;
        KClass recipeClass = Reflection.getOrCreateKotlinClass(ContentRecipe.class);
        Iterable keys = base.findKeys(new RecipeKeyFilter(true, recipeClass, keyFilter));
        List<ContentRecipe> base_recipes = new ArrayList<>();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            BindingKey key = (BindingKey) it.next();
            // Keys of any other kind give null and are dropped, so override bindings that also
            // pass the class filter stay out of the base list.
            ContentRecipe recipe = Intrinsics.areEqual("recipe", key.kind)
                    ? (ContentRecipe) DependencyResolver.unwrap(
                    base.resolve(key.identity, key.kind, new ArgumentsHolder(Arrays.copyOf(emptyArgs, emptyArgs.length)))
            )
                    : null;
            if (recipe != null) base_recipes.add(recipe);
        }

        List<ContentRecipe> resolved;

        if (overrideSwitch.isEnabled()) {
            BindingResolver resolver = ServiceLocator.getResolver();
            Object[] args = new Object[0];
            AlwaysTrueOverrideFilter overrideFilter = AlwaysTrueOverrideFilter.INSTANCE;
            KClass overrideClass = Reflection.getOrCreateKotlinClass(ContentRecipe.class);
            Iterable overrideKeys = resolver.findKeys(
                    new RecipeOverrideKeyFilter(true, overrideClass, overrideFilter)
            );
            List<ContentRecipe> overrides = new ArrayList<>();
            for (BindingKey key : (Iterable<BindingKey>) overrideKeys) {
                // The class filter also lets base recipe keys through; the kind test keeps only
                // overrides here.
                ContentRecipe recipe = Intrinsics.areEqual("recipeOverride", key.kind)
                        ? (ContentRecipe) DependencyResolver.unwrap(
                        resolver.resolve(key.identity, key.kind, new ArgumentsHolder(Arrays.copyOf(args, args.length)))
                )
                        : null;
                if (recipe != null) overrides.add(recipe);
            }

            // Only overrides backed by an available asset are used
            List<ContentRecipe> validOverrides = new ArrayList<>();
            for (ContentRecipe recipe : overrides) {
                AssetConfigSource asset = recipe instanceof AssetConfigSource ? (AssetConfigSource) recipe : null;
                // A recipe that is not an AssetConfigSource is never kept, and isAvailable is
                // asked once for each asset override, in override order.
                if (asset != null && asset.isAvailable(context)) {
                    validOverrides.add(recipe);
                }
            }

            // Each base recipe is replaced by the first valid override that is an instance of its class
            List<ContentRecipe> adjusted = new ArrayList<>(IterableExtensions.collectionSizeOrDefault(base_recipes, 10));
            for (ContentRecipe original : base_recipes) {
                ContentRecipe match = null;
                for (ContentRecipe o : validOverrides) {
                    // The test uses the base recipe's runtime class, so an override of a subclass
                    // matches too; e.g. base A with valid overrides [C, B extends A] picks B, and
                    // with [B1, B2] both extending A picks B1.
                    if (Reflection.getOrCreateKotlinClass(original.getClass()).isInstance(o)) {
                        match = o;
                        break;
                    }
                }
                // Unmatched bases stay, so adjusted has one entry per base recipe in base order,
                // and one override can replace several bases.
                adjusted.add(match != null ? match : original);
            }

            resolved = adjusted;
        } else {
            resolved = base_recipes;
        }

        AppConfigProvider out = output;
        List[] input = new List[]{resolved};
        // Throws if the provider given to the constructor was null, before anything is registered.
        Intrinsics.checkNotNullParameter(out, "<this>");
        List<List> flattened = ArraysKt.asList(input);
        // Flattening the one-element array of lists yields the same recipes in the same order.
        List<ContentRecipe> finalList = IterableExtensions.flatten(flattened);
        for (Object o : finalList) {
            // Registration follows list order; an empty result registers nothing.
            out.register((ContentRecipe) o);
        }
    }
}
