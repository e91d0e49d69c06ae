/*
 * Passes each changed event straight into continuation.resumeWith, so the waiting coroutine
 * resumes with the event as its result.
 */
package geomap.ui;

import kotlin.coroutines.Continuation;

import maps.Event;
import maps.Observer;

public final class ContinuationResumeObserver implements Observer {
    public final Continuation continuation;

    public ContinuationResumeObserver(Continuation continuation) {
        this.continuation = continuation;
    }

    public final void onChanged(Event event) {
        this.continuation.resumeWith(event);
    }
}
