/*
 * Inflates the geo map layout once, and the private constructor looks up each view by id into a
 * final field, so inflate is the only way to get a binding. The layout is inflated with no parent,
 * so the caller must add getRoot() to its own container.
 */
package com.allevan.kiba_maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import com.allevan.kiba_maps.R;
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBar;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;
import com.google.android.gms.maps.MapView;

/** The views of the geo map screen (layout geo_map_fragment). */
public final class GeoMapFragmentBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MapView mapview;
    public final FilteringBar filteringBar;
    public final Button searchButton;
    public final Button myCurrentLocationButton;
    public final NavigateBackButton navigateBackButton;
    public final NavigateCloseButton navigateCloseButton;
    public final BottomSheetLocationDetail bottomSheetLocationDetail;

    /** The bottom sheet that a tapped pin's location detail shows in. */
    public static final class BottomSheetLocationDetail {
        public final LinearLayout bottomSheetLayout;
        public final ImageView swipeIndicator;

        /**
         * Looks these views up in the same root as the outer fields rather than in a subtree of
         * its own, so their ids must be unique in the whole layout.
         */
        BottomSheetLocationDetail(View root) {
            this.bottomSheetLayout = root.findViewById(R.id.bottom_sheet_layout);
            this.swipeIndicator = root.findViewById(R.id.swipe_indicator);
        }
    }

    /**
     * findViewById returns null for an id the layout lacks, so any of these fields can be null if
     * its view is removed from the XML.
     */
    private GeoMapFragmentBinding(CoordinatorLayout root) {
        this.root = root;
        this.mapview = root.findViewById(R.id.mapview);
        this.filteringBar = root.findViewById(R.id.geo_map_filtering_bar);
        this.searchButton = root.findViewById(R.id.geo_map_search_button);
        this.myCurrentLocationButton = root.findViewById(R.id.my_current_location_button);
        this.navigateBackButton = root.findViewById(R.id.geo_map_navigate_back_button);
        this.navigateCloseButton = root.findViewById(R.id.geo_map_navigate_close_button);
        this.bottomSheetLocationDetail = new BottomSheetLocationDetail(root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static GeoMapFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored, and the cast throws
        // ClassCastException if the layout's root is not a CoordinatorLayout.
        return new GeoMapFragmentBinding((CoordinatorLayout) inflater.inflate(R.layout.geo_map_fragment, null, false));
    }
}
