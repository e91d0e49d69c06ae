/*
 * Binding definition for Recipe: invoked with a resolver, it looks up EditorialPageRepository with
 * no qualifier or parameters and passes it to RecipeFactory.INSTANCE, which returns a new Recipe.
 */
package app.editorial.di;

import app.util.DependencyResolver;

import editorial.EditorialPageRepository;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

public final class RecipeDefinition extends Lambda implements Function2 {

    @Override
    public Object invoke(Object o, Object o1) {
        BindingResolver resolver = (BindingResolver) o;
        RecipeFactory factory = RecipeFactory.INSTANCE;
        Object[] parameters = new Object[0];
        Unit noQualifier = Unit.INSTANCE;
        // Only the first argument is read; the factory casts the unwrapped repository, so a
        // mismatched binding fails there with ClassCastException.
        return factory.invoke(DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(EditorialPageRepository.class), noQualifier, new ArgumentsHolder(Arrays.copyOf(parameters, 0)))));
    }

    // The passed factory is not kept; the shared factory instance is invoked directly.
    public RecipeDefinition(Function1 factory) {
        super(2);
    }
}
