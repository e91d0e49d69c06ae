/*
 * Container provider for Recipe: each invocation resolves the configuration holder and passes it
 * to RecipeFactory.INSTANCE, so a new Recipe is built per request. RegistrationModule registers it
 * as a PROVIDER under the "recipe" qualifier.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import recipe.Recipe;
import recipe.RegistrationConfigurationHolder;

import registry.ArgumentsHolder;

import resolver.BindingResolver;

import app.util.DependencyResolver;

public final class RecipeProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, Recipe> {

    // The factory argument is not kept; the shared factory instance is used instead.
    public RecipeProvider(Function1<? super RegistrationConfigurationHolder, Recipe> factory) {
        super(2);
    }

    /**
     * The lookup uses the holder class with Unit.INSTANCE, matching its SINGLETON binding; the
     * parameter it is not read.
     */
    @Override
    public Recipe invoke(BindingResolver $this$null, ArgumentsHolder it) {
        return RecipeFactory.INSTANCE.invoke((RegistrationConfigurationHolder) DependencyResolver.get($this$null.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
