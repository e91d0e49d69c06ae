/*
 * Holds the state of a suspended GeoMapFragment.adaptCameraToPins call: the animated flag, camera,
 * bounds and pins kept across suspension, the resumed value and a state word.
 */
package geomap.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment", f = "GeoMapFragment.kt", l = {664, 297}, m = "adaptCameraToPins")
public final class AdaptCameraToPinsContinuation extends ContinuationImpl {
    public boolean animated;
    public Object camera;
    public Object bounds;
    public Object pins;
    public Object result;
    public int stateBits;
    public final GeoMapFragment owner;

    public AdaptCameraToPinsContinuation(GeoMapFragment $owner, Continuation<? super AdaptCameraToPinsContinuation> $completion) {
        super((Continuation) $completion);
        this.owner = $owner;
    }

    // Saves the resumed value, sets the top bit of stateBits, then re-enters adaptCameraToPins
    // with this object, passing false as the flag.
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return GeoMapFragment.adaptCameraToPins(this.owner, false, (Continuation) this);
    }
}
