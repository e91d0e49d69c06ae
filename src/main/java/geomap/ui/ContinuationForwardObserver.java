/*
 * Resumes the wrapped continuation with each event it observes, so a coroutine suspended on it
 * receives the event as its result.
 */
package geomap.ui;

import kotlin.coroutines.Continuation;

import maps.Event;
import maps.Observer;

public final class ContinuationForwardObserver implements Observer {
    public final Continuation continuation;

    public ContinuationForwardObserver(Continuation continuation) {
        this.continuation = continuation;
    }

    public final void onChanged(Event event) {
        this.continuation.resumeWith(event);
    }
}
