/*
 * Inflates the locations list layout with no parent and finds its views once in the private
 * constructor. The collapsing toolbar layout is itself the root, so getRoot returns
 * locationlistCoordinatortoolbar.
 */
package com.allevan.kiba_maps.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.allevan.kiba_maps.R;
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBar;
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout;

/** The views of the locations list screen (layout locationlist_fragment). */
public final class LocationlistFragmentBinding implements ViewBinding {
    public final CoordinatorCollapsingToolbarLayout locationlistCoordinatortoolbar;
    public final FilteringBar filteringBar;
    public final RecyclerView locationlistRvList;

    private LocationlistFragmentBinding(CoordinatorCollapsingToolbarLayout root) {
        this.locationlistCoordinatortoolbar = root;
        this.filteringBar = root.findViewById(R.id.locationlist_filtering_bar);
        // No adapter or layout manager is set here, and a RecyclerView shows nothing until it has
        // both.
        this.locationlistRvList = root.findViewById(R.id.locationlist_rv_list);
    }

    @Override
    public View getRoot() {
        return locationlistCoordinatortoolbar;
    }

    public static LocationlistFragmentBinding inflate(LayoutInflater inflater) {
        return new LocationlistFragmentBinding((CoordinatorCollapsingToolbarLayout) inflater.inflate(R.layout.locationlist_fragment, null, false));
    }
}
