/*
 * Holds the arity in a final field set once in the constructor, and getArity reports it to code
 * that checks how many parameters a function takes. The one-argument constructor starts with no
 * completion; a non-null completion is the continuation resumed when the body finishes.
 */
package ji;

import kotlin.coroutines.Continuation;

// Stands for kotlin.coroutines.jvm.internal.SuspendLambda (kotlin-stdlib). Java can't extend the real class and
// also implement a FunctionN (the real one inherits Function<Object>), so this extends the real ContinuationImpl
// (which the coroutine library recognizes, calling create and invokeSuspend) and keeps the arity itself.
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl implements kotlin.coroutines.jvm.internal.SuspendFunction {
    private final int arity;

    public SuspendLambda(int arity) {
        this(arity, null);
    }

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
