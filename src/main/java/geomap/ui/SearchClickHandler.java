/*
 * Click callback: invoke casts its argument to View, rejects null, and navigates to search.target,
 * passing the owner fragment along, using the navigator held by owner.dialogManager; it returns
 * Unit.
 */
package geomap.ui;

import android.view.View;

import com.allevan.maps.geomap.GeoMapLayoutData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import routing.Navigator;

public final class SearchClickHandler extends Lambda implements Function1 {
    public final GeoMapFragment owner;
    public final GeoMapLayoutData.Search search;

    public SearchClickHandler(GeoMapFragment $owner, GeoMapLayoutData.Search search) {
        super(1);
        this.owner = $owner;
        this.search = search;
    }

    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // The navigator is fetched through dialogManager.getValue() on every tap rather than
        // stored in this handler.
        Navigator.DefaultImpls.navigate$default((Navigator) this.owner.dialogManager.getValue(), this.search.target, this.owner, null, 4, null);
        return Unit.INSTANCE;
    }
}
