/*
 * Adds nothing of its own: it passes the completion continuation to the library's
 * ContinuationImpl, and subclasses still supply invokeSuspend.
 */
package ji;

// Joins kotlin.coroutines.jvm.internal.ContinuationImpl (kotlin-stdlib).
import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
