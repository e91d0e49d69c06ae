/*
 * Resolves the TextStyleRepository binding and wraps it in a TextStyleRepositoryImpl through the
 * shared RepositoryFactory. The receiver must be a BindingResolver and the argument an
 * ArgumentsHolder, and both are null-checked first.
 */
package textstyle;

import app.util.DependencyResolver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import jvminternal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import registration.ArgumentsHolder;

import resolution.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provider that resolves a [TextStyleRepository] and builds a [TextStyleRepositoryImpl] from it.
 */
public final class RepositoryDefinition extends Lambda implements Function2 {
    @Override
    public Object invoke(Object receiver, Object argument) {
        BindingResolver resolver = (BindingResolver)receiver;
        ArgumentsHolder it = (ArgumentsHolder)argument;
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        RepositoryFactory factory = RepositoryFactory.INSTANCE;
        Object[] noArguments = new Object[0];
        // The repository is requested with Unit.INSTANCE as the qualifier and an empty
        // ArgumentsHolder, the same qualifier TextStyleComponent uses when it binds
        // TextStyleRepository.
        Object repository = resolver.resolve(Reflection.getOrCreateKotlinClass(TextStyleRepository.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(noArguments, noArguments.length)));
        return factory.invoke(DependencyResolver.cast(repository));
    }

    /**
     * The arity of 2 passed to Lambda matches the two parameters of invoke.
     */
    public RepositoryDefinition(Function1 factory) {
        super(2);
    }
}
