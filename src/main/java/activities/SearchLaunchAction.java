/*
 * Zero-argument action that opens search: when it is invoked, it navigates from the given fragment
 * to the search block's onTapRouteLink.
 */
package activities;

import com.allevan.event.activity.ui.activitylist.ActivitiesListLayoutData;

import kotlin.jvm.functions.Function0;

import internal.Lambda;

import navigation.Navigator;

public final class SearchLaunchAction extends Lambda implements Function0<kotlin.Unit> {
    public final ActivitiesListFragment feature;
    /**
     * Only onTapRouteLink is read, so search must be non-null by the time invoke runs.
     */
    public final ActivitiesListLayoutData.Search search;

    public SearchLaunchAction(ActivitiesListFragment activitiesListFragment, ActivitiesListLayoutData.Search search2) {
        super(0);
        this.feature = activitiesListFragment;
        this.search = search2;
    }

    @Override
    public kotlin.Unit invoke() {
        // The navigator is read at tap time, not when this action is built.
        this.feature.getNavigator().navigate(this.search.onTapRouteLink, this.feature, null);
        return kotlin.Unit.INSTANCE;
    }
}
