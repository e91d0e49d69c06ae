/*
 * Provider lambda for the "recipeOverride" LocalizationRecipe binding: on each call it resolves a
 * Context, a Json and an app.localization2.Localizer from the calling resolver, one after another,
 * and passes them positionally to RecipeOverrideFactory. Although it is built with a
 * three-argument factory, the lambda itself takes the two arguments every provider receives, the
 * resolver and an ArgumentsHolder.
 */
package app.bootstrap;

import android.content.Context;

import app.localization2.Localizer;

import app.util.DependencyResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

public final class RecipeOverrideProvider extends Lambda implements Function2 {

    /**
     * The Function3 passed in is not kept; invoke calls RecipeOverrideFactory.INSTANCE directly.
     */
    public RecipeOverrideProvider(Function3 function3) {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        RecipeOverrideFactory factory = RecipeOverrideFactory.INSTANCE;
        Object[] args = new Object[0];
        Unit key = Unit.INSTANCE;
        // All three lookups use the Unit.INSTANCE key and their own empty ArgumentsHolder; the
        // holder passed to invoke is only null-checked.
        Object extractedParam2 = DependencyResolver.get(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), key, new ArgumentsHolder(Arrays.copyOf(args, args.length))));
        args = new Object[0];
        Object extractedParam3 = DependencyResolver.get(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), key, new ArgumentsHolder(Arrays.copyOf(args, args.length))));
        args = new Object[0];

        // Argument order must match the factory's (Context, Json, Localizer); swapping the
        // resolved values would make its casts throw ClassCastException.
        return factory.invoke(extractedParam2, extractedParam3, DependencyResolver.get(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Localizer.class), key, new ArgumentsHolder(Arrays.copyOf(args, args.length)))));
    }
}
