/*
 * Zero-argument callback that asks the fragment's navigator to open the search's destination from
 * that fragment.
 */
package locationlist;

import com.allevan.maps.locationlist.LocationListLayoutData;

import kotlin.jvm.functions.Function0;

import jvm.Lambda;

public final class SearchAction extends Lambda implements Function0<kotlin.Unit> {
    public final LocationListFragment owner;
    public final LocationListLayoutData.Search search;

    public SearchAction(LocationListFragment locationListFragment, LocationListLayoutData.Search search) {
        super(0);
        this.owner = locationListFragment;
        this.search = search;
    }

    @Override
    public kotlin.Unit invoke() {
        // The navigator and destination are read when the action is invoked, not when it is
        // created; null fills the third argument.
        this.owner.getNavigator().navigate(this.search.destination, this.owner, null);
        return kotlin.Unit.INSTANCE;
    }
}
