/*
 * Supplies the MetricsLabels binding registered by NavigationModule: apart from null checks it
 * ignores the resolver and arguments and returns whatever EmptyStateFactory creates.
 */
package navigation;

import lh.ArgumentsHolder;

import nh.BindingResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import qi.Lambda;

import metrics.aggregate.MetricsLabels;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateBinding extends Lambda implements Function2<BindingResolver, ArgumentsHolder, MetricsLabels> {
    public EmptyStateBinding(Function0 $captured_local_variable$0) {
        super(2);
    }

    @Override
    public final MetricsLabels invoke(BindingResolver $receiver, ArgumentsHolder it) {
        Intrinsics.checkNotNullParameter($receiver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is resolved from the container, because MetricsLabels is built with no
        // constructor arguments.
        return (MetricsLabels) EmptyStateFactory.INSTANCE.invoke();
    }
}
