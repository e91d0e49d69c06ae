/*
 * Two-argument provider lambda behind FeatureModule's resolver bindings. It null-checks the
 * binding resolver and the arguments, then returns what FeatureResolverFactory.INSTANCE builds, so
 * each resolution yields a fresh DIFeatureResolver.
 */
package app.features;

import app.container.BindingResolver;
import app.di.registry.ArgumentsHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeatureResolverProvider extends Lambda implements Function2 {
    public FeatureResolverProvider(Function0 featureResolverFactory) {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BindingResolver bindProvider = (BindingResolver) o;
        ArgumentsHolder it = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        return FeatureResolverFactory.INSTANCE.invoke();
    }
}
