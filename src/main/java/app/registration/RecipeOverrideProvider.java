/*
 * Container provider for RecipeOverride: on each invocation it resolves a Context and the
 * configuration holder through the given resolver and hands them to
 * RecipeOverrideFactory.INSTANCE. RegistrationModule binds it as a PROVIDER under the
 * "recipeOverride" qualifier.
 */
package app.registration;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import recipe.RecipeOverride;
import recipe.RegistrationConfigurationHolder;

import registry.ArgumentsHolder;

import resolver.BindingResolver;

import app.util.DependencyResolver;

public final class RecipeOverrideProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, RecipeOverride> {

    // The factory argument is not kept; the shared factory instance is used instead.
    public RecipeOverrideProvider(Function2<? super Context, ? super RegistrationConfigurationHolder, RecipeOverride> provider) {
        super(2);
    }

    /**
     * Both lookups use Unit.INSTANCE and an empty ArgumentsHolder, the same third argument
     * RegistrationModule binds the holder with; the incoming it is not forwarded.
     */
    @Override
    public RecipeOverride invoke(BindingResolver $this$null, ArgumentsHolder it) {
        return RecipeOverrideFactory.INSTANCE.invoke((Context) DependencyResolver.get($this$null.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))),
                (RegistrationConfigurationHolder) DependencyResolver.get($this$null.resolve(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
