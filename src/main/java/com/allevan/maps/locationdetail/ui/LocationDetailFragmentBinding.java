/*
 * Holds the location detail layout's views as fields, so screen code does not look each one up by
 * id. The only way to get an instance is inflate, which inflates the layout with no parent and
 * casts its root to ScrollView. The private constructor then finds every child under that root
 * once, and getRoot hands the ScrollView back.
 */
package com.allevan.maps.locationdetail.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.allevan.starwarscelebration.R;

/** The views of the location detail screen (layout location_detail_fragment). */
public final class LocationDetailFragmentBinding implements ViewBinding {
    public final ScrollView root;
    public final ImageView image;
    public final TextView name;
    public final TextView subtitle;
    public final TextView address;
    public final TextView descriptionTitle;
    public final TextView description;
    public final WidgetCollectionView wcvLocationDetail;

    /**
     * Each field holds whatever findViewById returns for its id under root. A layout without one
     * of these ids leaves that field null, because nothing here checks.
     */
    private LocationDetailFragmentBinding(ScrollView root) {
        this.root = root;
        this.image = root.findViewById(R.id.location_detail_image);
        this.name = root.findViewById(R.id.location_detail_name);
        this.subtitle = root.findViewById(R.id.location_detail_subtitle);
        this.address = root.findViewById(R.id.location_detail_address);
        this.descriptionTitle = root.findViewById(R.id.location_detail_description_title);
        this.description = root.findViewById(R.id.location_detail_description);
        this.wcvLocationDetail = root.findViewById(R.id.wcvLocationDetail);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LocationDetailFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the root is not added to any view group. The
        // cast throws ClassCastException if the layout's root is not a ScrollView.
        return new LocationDetailFragmentBinding((ScrollView) inflater.inflate(R.layout.location_detail_fragment, null, false));
    }
}
