/*
 * Wraps a delegate continuation so that a result is handed over exactly once, whichever of
 * getOrThrowResult and resumeWith runs first. The result field moves by compare-and-set from
 * UNDECIDED either to the result value, when resumeWith wins and getOrThrowResult later returns it
 * directly, or to COROUTINE_SUSPENDED, when getOrThrowResult wins. In the second case a later
 * resumeWith switches it to RESUMED and forwards the result to the delegate. Any further resume
 * after either path throws IllegalStateException.
 */
package app.coroutines;

import kotlin.Result;

import ji.CoroutineStackFrame;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * 결과를 원자적으로 한 번만 설정하여 이중 재개를 막는 Continuation 래퍼입니다.
 */

public final class SafeContinuation<T> implements Continuation<T>, CoroutineStackFrame {

    /**
     * Every compare-and-set on result goes through this updater. It binds to the field by name, so
     * renaming result makes class initialisation fail.
     */
    @Deprecated
    public static final AtomicReferenceFieldUpdater<SafeContinuation<?>, Object> UPDATER = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation<T> delegate;

    /**
     * Holds UNDECIDED, COROUTINE_SUSPENDED, RESUMED or the delivered result; the field updater
     * requires it to be volatile.
     */
    private volatile Object result;

    public SafeContinuation(Continuation<? super T> delegate) {
        Object object = CoroutineSingletons.UNDECIDED;
        this.delegate = (Continuation<T>) delegate;
        this.result = object;
    }

    /**
     * Returns COROUTINE_SUSPENDED if no result has arrived yet. Otherwise it returns the result,
     * rethrowing the exception of a Result.Failure.
     */
    public final Object getOrThrowResult() {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        Object obj = this.result;
        Object object = CoroutineSingletons.UNDECIDED;

        if (obj == object) {
            AtomicReferenceFieldUpdater<SafeContinuation<?>, Object> atomicReferenceFieldUpdater = UPDATER;
            boolean suspended;
            // Retries only while result is still UNDECIDED. Once another thread stores something,
            // the loop exits and that value is read below.
            while (true) {
                if (atomicReferenceFieldUpdater.compareAndSet(this, object, coroutineSuspended)) {
                    suspended = true;
                    break;
                }
                if (atomicReferenceFieldUpdater.get(this) != object) {
                    suspended = false;
                    break;
                }
            }
            if (suspended) {
                return coroutineSuspended;
            }
            obj = this.result;
        }
        // RESUMED means the delegate has already been given the result, so the caller again sees
        // COROUTINE_SUSPENDED.
        if (obj != CoroutineSingletons.RESUMED) {

            if (obj instanceof Result.Failure) {
                throw rethrow(((Result.Failure) obj).exception);
            }
            return obj;
        }

        return coroutineSuspended;
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    /**
     * Exposes the delegate as the caller frame only when it is itself a CoroutineStackFrame;
     * otherwise returns null.
     */
    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
    }

    @Override
    public void resumeWith(Object obj) {
        // The outer loop rereads result whenever a compare-and-set loses to a concurrent change.
        while (true) {
            Object obj2 = this.result;
            Object object = CoroutineSingletons.UNDECIDED;
            boolean updated = false;

            if (obj2 == object) {
                AtomicReferenceFieldUpdater<SafeContinuation<?>, Object> atomicReferenceFieldUpdater2 = UPDATER;
                do {
                    if (atomicReferenceFieldUpdater2.compareAndSet(this, object, obj)) {
                        updated = true;
                        break;
                    }
                } while (atomicReferenceFieldUpdater2.get(this) == object);
                if (updated) {
                    return;
                }
                continue;
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a result was already
            // delivered.
            if (obj2 != suspended) {
                throw new IllegalStateException("Already resumed");
            }
            AtomicReferenceFieldUpdater<SafeContinuation<?>, Object> atomicReferenceFieldUpdater = UPDATER;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, suspended, CoroutineSingletons.RESUMED)) {
                    updated = true;
                    break;
                }
            } while (atomicReferenceFieldUpdater.get(this) == suspended);
            if (updated) {
                // The delegate is resumed only after winning the switch from SUSPENDED to RESUMED,
                // so at most one resume reaches it.
                this.delegate.resumeWith(obj);
                return;
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder a2 = androidx.activity.c_2.a("SafeContinuation for ");
        a2.append(this.delegate);
        return a2.toString();
    }

    // Throws a checked throwable without declaring it.
    private static <X extends Throwable> RuntimeException rethrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
