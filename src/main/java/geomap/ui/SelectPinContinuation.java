/*
 * Holds the state of a suspended GeoMapFragment.selectPin call: map view, pin and selected pins
 * kept across suspension, the resumed value and a state word.
 */
package geomap.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment", f = "GeoMapFragment.kt", l = {664, 547, 550}, m = "selectPin")
public final class SelectPinContinuation extends ContinuationImpl {
    public Object mapView;
    public Object pin;
    public Object result;
    public Object selectedPins;
    public int stateBits;
    public final GeoMapFragment owner;

    public SelectPinContinuation(GeoMapFragment $owner, Continuation<? super SelectPinContinuation> $completion) {
        super((Continuation) $completion);
        this.owner = $owner;
    }

    // Saves the resumed value, sets the top bit of stateBits and re-enters selectPin with this
    // object; the pin argument is null here.
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return GeoMapFragment.selectPin(this.owner, null, (Continuation) this);
    }
}
