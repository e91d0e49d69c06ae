/*
 * Holds the state of a suspended GeoMapFragment.unselectPins call: the pins and selected-pins
 * cache kept across suspension, the resumed value and a state word.
 */
package geomap.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment", f = "GeoMapFragment.kt", l = {664, 555}, m = "unselectPins")
public final class UnselectPinsContinuation extends ContinuationImpl {
    public Object pins;
    public Object result;
    public Object selectedPinsCache;
    public int stateBits;
    public final GeoMapFragment owner;

    public UnselectPinsContinuation(GeoMapFragment $owner, Continuation<? super UnselectPinsContinuation> $completion) {
        super((Continuation) $completion);
        this.owner = $owner;
    }

    // Saves the resumed value, sets the top bit of stateBits, then calls unselectPins again with
    // this object as its continuation.
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return GeoMapFragment.unselectPins(this.owner, (Continuation) this);
    }
}
