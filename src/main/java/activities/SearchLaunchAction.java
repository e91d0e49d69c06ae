package activities;

import com.allevan.event.activity.ui.activitylist.ActivitiesListLayoutData;

import functions.Function0;

import internal.Lambda;

import lang.Unit;

import navigation.Navigator;

/**
 * Search tap action. It navigates to the search's route link with the fragment as the origin.
 */
public final class SearchLaunchAction extends Lambda implements Function0 {
    public final ActivitiesListFragment feature;
    public final ActivitiesListLayoutData.Search search;

    public SearchLaunchAction(ActivitiesListFragment activitiesListFragment, ActivitiesListLayoutData.Search search2) {
        super(0);
        this.feature = activitiesListFragment;
        this.search = search2;
    }

    @Override
    public Object invoke() {
        // clickHandler's value is read at tap time, not when this action is built.
        Navigator.DefaultImpls.navigate((Navigator) this.feature.clickHandler.getValue(), this.search.onTapRouteLink, this.feature, null, 4, null);
        return Unit.a;
    }
}
