/*
 * Observer that hands every received event to continuation.resumeWith, letting the suspended
 * caller continue with that event as its value.
 */
package geomap.ui;

import kotlin.coroutines.Continuation;

import maps.Event;
import maps.Observer;

public final class ContinuationLifecycleObserver implements Observer {
    public final Continuation continuation;

    public ContinuationLifecycleObserver(Continuation continuation) {
        this.continuation = continuation;
    }

    public final void onChanged(Event event) {
        this.continuation.resumeWith(event);
    }
}
