/*
 * Filters the features of one MapData with a FilteringPredicate.Holder and returns the kept
 * features as an Iterable. invoke creates a fresh instance bound to the same MapData, stores the
 * holder and runs invokeSuspend at once. invokeSuspend has no suspension point, so the result is
 * returned directly.
 */
package app.geomap;

import com.allevan.lorroren.filtering.FilteringPredicate;
import com.allevan.maps.geomap.data.MapData;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;

import ji.DebugMetadata;
import ji.SuspendLambda;

@DebugMetadata(c = "com.allevan.maps.geomap.GeoMapViewModel$getMapPins$1", f = "GeoMapViewModel.kt", l = {}, m = "invokeSuspend")
public final class MapPinsFilter extends SuspendLambda implements Function2 {
    // Set by create or invoke before invokeSuspend runs; the constructor leaves it null, which
    // turns filtering off.
    public Object predicateHolder;
    public final MapData mapData;

    public MapPinsFilter(MapData mapData0, Continuation<? super MapPinsFilter> continuation0) {
        super(2, (Continuation)continuation0);
        this.mapData = mapData0;
    }

    @Override
    public final Continuation<Unit> create(Object object0, Continuation<?> continuation0) {
        MapPinsFilter mapPinsFilter0 = new MapPinsFilter(this.mapData, (Continuation)continuation0);
        mapPinsFilter0.predicateHolder = object0;
        return (Continuation<Unit>)(Continuation)mapPinsFilter0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        // Rethrows if the incoming result is a failure; invoke passes Unit.INSTANCE, which is not
        // one.
        ResultKt.throwOnFailure(object0);
        FilteringPredicate.Holder filteringPredicate$Holder0 = (FilteringPredicate.Holder)this.predicateHolder;
        Iterable iterable0 = this.mapData.features;
        // Without a predicate every pin is kept.
        if(filteringPredicate$Holder0 != null) {
            Collection collection0 = new ArrayList();
            for(Object object14: iterable0) {
                // Each feature is tested on its properties.filterValue and kept in order: values
                // A, B, A with a predicate that accepts A yield the first and third features.
                if(filteringPredicate$Holder0.predicate().test(((MapData.Feature)object14).properties.filterValue)) {
                    collection0.add(object14);
                }
            }
            iterable0 = collection0;
        }
        // With no holder, the original features Iterable itself is returned, not a copy.
        return iterable0;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        FilteringPredicate.Holder filteringPredicate$Holder0 = (FilteringPredicate.Holder)object0;
        MapPinsFilter mapPinsFilter0 = new MapPinsFilter(this.mapData, (Continuation)object1);
        mapPinsFilter0.predicateHolder = filteringPredicate$Holder0;
        return mapPinsFilter0.invokeSuspend(Unit.INSTANCE);
    }
}
