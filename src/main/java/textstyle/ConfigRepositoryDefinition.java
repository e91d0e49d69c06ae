/*
 * Resolves a Context and then a TextStyleRepository from the binding resolver, and hands both to
 * the shared ConfigRepositoryFactory to build a ContextTextStyleRepository. Both lookups use
 * Unit.INSTANCE as the qualifier and no parameters. The receiver and argument are null-checked
 * before either lookup.
 */
package textstyle;

import android.content.Context;

import app.util.DependencyResolver;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import jvminternal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import registration.ArgumentsHolder;

import resolution.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provider that resolves a [Context] and a [TextStyleRepository] and builds a [ContextTextStyleRepository] from them.
 */
public final class ConfigRepositoryDefinition extends Lambda implements Function2 {
    @Override
    public Object invoke(Object receiver, Object argument) {
        BindingResolver resolver = (BindingResolver) receiver;
        ArgumentsHolder it = (ArgumentsHolder) argument;
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        ConfigRepositoryFactory factory = ConfigRepositoryFactory.INSTANCE;
        Object[] noArguments = new Object[0];
        // The Context is resolved and cast before the repository is requested, so a failing
        // Context lookup stops the call before the repository is touched.
        Object context = resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE,
                new ArgumentsHolder(Arrays.copyOf(noArguments, noArguments.length)));
        Object castContext = DependencyResolver.cast(context);
        // Each lookup gets its own empty argument array.
        noArguments = new Object[0];
        Object repository = resolver.resolve(Reflection.getOrCreateKotlinClass(TextStyleRepository.class), Unit.INSTANCE,
                new ArgumentsHolder(Arrays.copyOf(noArguments, noArguments.length)));
        // The argument order (context, then repository) must match ConfigRepositoryFactory.invoke,
        // which casts its first argument to Context and its second to TextStyleRepository.
        return factory.invoke(castContext, DependencyResolver.cast(repository));
    }

    public ConfigRepositoryDefinition(Function2 factory) {
        super(2);
    }
}
