/*
 * A one-argument function that requires a non-null EventData and returns Unit; it has no other
 * effect.
 */
package app.eventlist;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class EventDataSink extends Lambda implements Function1 {
    public static final EventDataSink instance = new EventDataSink();

    public EventDataSink() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Null is rejected here; any non-null event is accepted and ignored.
        Intrinsics.checkNotNullParameter((EventData) obj, "it");
        return Unit.INSTANCE;
    }
}
