/*
 * A shared one-argument function that wraps a FirebaseProvider in a new TrackingAspect;
 * FirebaseBinding calls it through INSTANCE.
 */
package navigation;

import kotlin.jvm.functions.Function1;

import analytics.events.FirebaseProvider;
import analytics.events.TrackingAspect;

import qi.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseFactory extends FunctionReference implements Function1<FirebaseProvider, TrackingAspect> {
    public static final FirebaseFactory INSTANCE = new FirebaseFactory();

    public FirebaseFactory() {
        // Records arity 1 and the constructor's name and signature with the base class; invoke
        // does not consult them.
        super(1, TrackingAspect.class, "<init>", "<init>(Lcom/allevan/core/metrics/provider/FirebaseProvider;)V", 0);
    }

    @Override
    public final TrackingAspect invoke(FirebaseProvider p0) {
        // A null provider throws here before construction.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new TrackingAspect(p0);
    }
}
