/*
 * Builds display-ready details for one location. It fetches the location record from
 * MapsRepository and runs every text field through the localization service. The result is a
 * LocationDetailConfiguration, or null when the repository has no matching location.
 */
package app.maps.locationdetail;

import androidx.lifecycle.ViewModel;

import app.util.ServiceLocator;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.allevan.maps.recipe.LocationDetailConfigurationData;

import java.util.List;

import localization.LocalizationService;

import maps2.MapsRepository;

import widgets.WidgetResolver;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDetailViewModel extends ViewModel {
    public final LocalizationService localization;
    public final MapsRepository mapsRepository;
    public List<WidgetCollectionView.WidgetItem> widgets;
    public final WidgetResolver widgetResolver;

    public LocationDetailViewModel(LocalizationService localization, MapsRepository mapsRepository, WidgetResolver widgetResolver) {
        this.localization = localization;
        this.mapsRepository = mapsRepository;
        this.widgetResolver = widgetResolver;
    }

    /**
     * Returns null when getLocation finds nothing for the id, so callers must handle a missing
     * location rather than expect an exception.
     */
    public final LocationDetailConfiguration buildConfiguration(String locationId) {
        String str;
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        LocationDetailConfigurationData location = this.mapsRepository.getLocation(locationId);
        if (location != null) {
            // The name is localized without a null check, while subtitle, address and description
            // are optional and stay null when absent instead of being passed to the localizer.
            String localizeOneOff = ServiceLocator.localizeOneOff(this.localization, location.name);
            String str2 = location.subtitle;
            String localizeOneOff2 = str2 != null ? ServiceLocator.localizeOneOff(this.localization, str2) : null;
            String str3 = location.address;
            String localizeOneOff3 = str3 != null ? ServiceLocator.localizeOneOff(this.localization, str3) : null;
            // The description heading comes from a fixed localization key, so it is filled even
            // when the location has no description.
            String localizeOneOff4 = ServiceLocator.localizeOneOff(this.localization, "maps.locationDetail.description_title");
            String str4 = location.description;
            if (str4 != null) {
                str = ServiceLocator.localizeOneOff(this.localization, str4);
            } else {
                str = null;
            }
            // Images and bottomWidgetCollection pass through unchanged. Argument order is name,
            // subtitle, address, images, description heading, description, widget collection.
            return new LocationDetailConfiguration(localizeOneOff, localizeOneOff2, localizeOneOff3, location.images, localizeOneOff4, str, location.bottomWidgetCollection);
        }
        return null;
    }
}
