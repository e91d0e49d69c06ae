/*
 * Provider lambda for the "recipe" BaseLocalizationRecipe binding: each call resolves a Json and
 * then an app.localization2.Localizer from the calling resolver and passes them to RecipeFactory,
 * which constructs a new BaseLocalizationRecipe.
 */
package app.bootstrap;

import app.localization2.Localizer;

import app.util.DependencyResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

public final class RecipeProvider extends Lambda implements Function2 {

    /**
     * The given function is not stored; RecipeFactory.INSTANCE is used instead.
     */
    public RecipeProvider(Function2 function2) {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        RecipeFactory factory = RecipeFactory.INSTANCE;
        Object[] args = new Object[0];
        Unit key = Unit.INSTANCE;
        // Json is looked up with the default Unit.INSTANCE key and an empty ArgumentsHolder; the
        // caller's holder is not forwarded, so per-call arguments cannot change which Json is
        // used.
        Object extractedParam2 = DependencyResolver.get(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), key, new ArgumentsHolder(Arrays.copyOf(args, args.length))));
        args = new Object[0];

        // The Localizer must come second, because RecipeFactory casts its first argument to Json
        // and its second to Localizer.
        return factory.invoke(extractedParam2, DependencyResolver.get(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Localizer.class), key, new ArgumentsHolder(Arrays.copyOf(args, args.length)))));
    }
}
