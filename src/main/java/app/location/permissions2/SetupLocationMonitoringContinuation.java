/*
 * Suspension state for ConcreteLocationService.setupLocationMonitoring: label and the three slots
 * hold the progress and values the function keeps across suspensions, and invokeSuspend re-enters
 * it with this object.
 */
package app.location.permissions2;

import kotlin.coroutines.Continuation;

import ji.ContinuationImpl;
import ji.DebugMetadata;

@DebugMetadata(c = "com.allevan.core.location.service.ConcreteLocationService", f = "ConcreteLocationService.kt", l = {114, 124}, m = "setupLocationMonitoring")
public final class SetupLocationMonitoringContinuation extends ContinuationImpl {
    public int label;
    public Object p1;
    public Object p2;
    public Object p3;
    public final ConcreteLocationService service;

    public SetupLocationMonitoringContinuation(ConcreteLocationService service, Continuation<? super SetupLocationMonitoringContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // p3 receives the value the suspension resumed with, before the function is called again.
        this.p3 = obj;
        // Only the sign bit is set; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Object continuation = ConcreteLocationService.setupLocationMonitoring(this.service, null, this);
        return continuation;
    }
}
