/*
 * Resolves the assets environment from the binding resolver and passes it to the shared
 * AssetsRepositoryFactory, which returns a DefaultTextStyleRepository. The receiver must be a
 * BindingResolver and the argument an ArgumentsHolder, and both are null-checked before anything
 * is resolved.
 */
package textstyle;

import app.assets.download.AssetsEnvironment;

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
 * Provider that resolves an [AssetsEnvironment] and builds a [DefaultTextStyleRepository] from it.
 */
public final class AssetsRepositoryDefinition extends Lambda implements Function2 {
    @Override
    public Object invoke(Object receiver, Object argument) {
        BindingResolver resolver = (BindingResolver)receiver;
        ArgumentsHolder it = (ArgumentsHolder)argument;
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        AssetsRepositoryFactory factory = AssetsRepositoryFactory.INSTANCE;
        Object[] noArguments = new Object[0];
        // The environment is requested with Unit.INSTANCE as the qualifier and an empty
        // ArgumentsHolder, so no construction parameters are passed on.
        Object assetsManager = resolver.resolve(Reflection.getOrCreateKotlinClass(AssetsEnvironment.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(noArguments, noArguments.length)));
        return factory.invoke(DependencyResolver.cast(assetsManager));
    }

    /**
     * The arity of 2 passed to Lambda matches the receiver and argument taken by invoke.
     */
    public AssetsRepositoryDefinition(Function1 factory) {
        super(2);
    }
}
