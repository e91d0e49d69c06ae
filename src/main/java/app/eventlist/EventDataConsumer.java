/*
 * A one-argument function that requires a non-null EventData and returns Unit without doing
 * anything else.
 */
package app.eventlist;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class EventDataConsumer extends Lambda implements Function1 {
    public static final EventDataConsumer instance = new EventDataConsumer();

    public EventDataConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Apart from this check the argument is ignored, so a null argument is the only way this
        // call can fail.
        Intrinsics.checkNotNullParameter((EventData) obj, "it");
        return Unit.INSTANCE;
    }
}
