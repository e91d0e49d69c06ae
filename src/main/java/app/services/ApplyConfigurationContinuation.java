/*
 * Resuming this object calls ConcreteServiceManager.applyConfiguration again with it; the object
 * carries the resume label and the saved locals L$0 to L$2 from one suspension to the next.
 */
package app.services;

import kotlin.coroutines.Continuation;

import ji.ContinuationImpl;
import ji.DebugMetadata;

/**
 * Continuation state of ConcreteServiceManager's applyConfiguration suspend call.
 */
@DebugMetadata(
        c = "com.allevan.core.services.manager.ConcreteServiceManager",
        f = "ConcreteServiceManager.kt",
        l = {85},
        m = "applyConfiguration"
)
public final class ApplyConfigurationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;

    public final ConcreteServiceManager this$0;

    public ApplyConfigurationContinuation(ConcreteServiceManager manager, Continuation<? super ApplyConfigurationContinuation> completion) {
        super(completion);
        this.this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks this call as a resumption rather than a first entry,
        // while the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return ConcreteServiceManager.applyConfiguration(this.this$0, null, this);
    }
}
