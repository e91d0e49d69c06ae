/*
 * Binding definition for LocalFileStore: invoked with a resolver, it resolves a Context and then
 * EditorialPageRepository, each with no qualifier or parameters, and passes both to
 * RecipeOverrideFactory.INSTANCE.
 */
package app.editorial.di;

import android.content.Context;

import app.util.DependencyResolver;

import editorial.EditorialPageRepository;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

public final class RecipeOverrideDefinition extends Lambda implements Function2 {

    @Override
    public Object invoke(Object o, Object o1) {
        BindingResolver resolver = (BindingResolver) o;
        RecipeOverrideFactory factory = RecipeOverrideFactory.INSTANCE;
        Object[] parameters = new Object[0];
        Unit noQualifier = Unit.INSTANCE;
        // Context is resolved first and the repository second. The factory casts its first
        // argument to Context and its second to EditorialPageRepository, so swapping the order
        // would fail with ClassCastException.
        Object context = DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), noQualifier, new ArgumentsHolder(Arrays.copyOf(parameters, 0))));
        Object[] repositoryParameters = new Object[0];
        // Each lookup gets its own empty parameter array; only the resolver argument of invoke is
        // read.
        return factory.invoke(context, DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(EditorialPageRepository.class), noQualifier, new ArgumentsHolder(Arrays.copyOf(repositoryParameters, 0)))));
    }

    // The passed factory is not kept; the shared factory instance is invoked directly.
    public RecipeOverrideDefinition(Function2 factory) {
        super(2);
    }
}
