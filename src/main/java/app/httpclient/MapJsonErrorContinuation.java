/*
 * Acts as a three-argument flow error handler taking a collector, a cause and a continuation; the
 * collector is never used and nothing is emitted. invoke builds a fresh instance for the cause and
 * runs the same classification that invokeSuspend runs on the stored error, so both paths end by
 * throwing.
 */
package app.httpclient;

import kotlin.coroutines.Continuation;

import ji.DebugMetadata;
import ji.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.ResultKt;

/**
 * Rethrows HTTP exceptions unchanged and wraps any other error as a JSON conversion failure.
 */
@DebugMetadata(c = "com.allevan.toolkit.httpclient.HTTPClient_dataTaskPublisherKt$toJsonObject$$inlined$mapErrorNotType$1", f = "HTTPClient+dataTaskPublisher.kt", l = {}, m = "invokeSuspend")
public final class MapJsonErrorContinuation extends SuspendLambda implements Function3 {
    // Holds the cause for invokeSuspend, which reads it after checking its result, so it must be
    // set before that runs.
    public Object error;

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        try {
            FlowCollector flowCollector = (FlowCollector) collector;
            Throwable throwable = (Throwable) cause;
            Continuation completion = (Continuation) continuation;
            MapJsonErrorContinuation lambda = new MapJsonErrorContinuation(completion);
            lambda.error = throwable;
            // Unit is not a failed Result, so this check cannot throw here.
            ResultKt.throwOnFailure(Unit.INSTANCE);
            Throwable failure = (Throwable) lambda.error;
            if (failure instanceof HttpException) {
                throw failure;
            }
            throw new HttpException.JsonConversionException(failure);
        } catch (Throwable thrown) {
            // The catch only lets a checked throwable leave without a throws clause; the same
            // object is thrown again unchanged.
            throw rethrow(thrown);
        }
    }

    public MapJsonErrorContinuation(Continuation continuation) {
        // 3 is the lambda's arity, matching the three invoke parameters.
        super(3, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            Throwable failure = (Throwable) this.error;
            if (failure instanceof HttpException) {
                throw failure;
            }
            throw new HttpException.JsonConversionException(failure);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
