/*
 * A shared no-argument function that creates a new MetricsLabels through its default constructor
 * on every call.
 */
package navigation;

import kotlin.jvm.functions.Function0;

import qi.FunctionReference;

import metrics.aggregate.MetricsLabels;

public final class EmptyStateFactory extends FunctionReference implements Function0<MetricsLabels> {
    public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

    public EmptyStateFactory() {
        // Arity 0 matches the no-argument constructor named in the signature.
        super(0, MetricsLabels.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final MetricsLabels invoke() {
        return new MetricsLabels();
    }
}
