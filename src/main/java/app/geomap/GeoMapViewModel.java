/*
 * Holds the services the geo map screen needs and builds the texts and settings intent for two
 * location dialogs in the constructor. The location request dialog takes its title and message
 * from Android string resources, with the title formatted with the app's label. The location
 * denied dialog takes every text from the LocalizationService. The Context and LocalizationService
 * are used only during construction and are not kept.
 */
package app.geomap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import app.location.permissions2.LocationService;
import app.panels.RationalePanelConfig;
import app.panels.SettingsPanelConfig;
import app.util.ServiceLocator;

import com.allevan.starwarscelebration.R;

import filtering.FilterHost;

import localization.LocalizationService;

import location.LocationSource;

import navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class GeoMapViewModel extends ViewModel {
    public final Navigator navigator;
    public final RationalePanelConfig locationRequestDialog;
    public final SettingsPanelConfig locationDeniedDialog;
    public final LocationSource permissionHelper;
    public final LocationService locationTracker;
    public final FilterHost mapsPreferences;

    public GeoMapViewModel(LocationSource locationPermissionManager, LocationService molLocationService2, Navigator navigator0, FilterHost filterHost0, LocalizationService localizationService0, Context context0) {
        this.permissionHelper = locationPermissionManager;
        this.locationTracker = molLocationService2;
        this.navigator = navigator0;
        this.mapsPreferences = filterHost0;
        // The app's label from the PackageManager fills the title's format argument, so the title
        // names this app.
        String s = context0.getResources().getString(R.string.maps__geoMap__location_request__title, new Object[]{context0.getApplicationInfo().loadLabel(context0.getPackageManager()).toString()});
        Intrinsics.checkNotNullExpressionValue(s, "context.resources.getStr\u2026ckageManager).toString())");
        String s1 = context0.getResources().getString(R.string.maps__geoMap__location_request__message);
        String s6 = ServiceLocator.localize(localizationService0, "common.ok");
        this.locationRequestDialog = new RationalePanelConfig(s, s1, s6);
        String s2 = ServiceLocator.localize(localizationService0, "maps.geoMap.location_denied.title");
        String s3 = ServiceLocator.localize(localizationService0, "maps.geoMap.location_denied.message");
        String s4 = ServiceLocator.localize(localizationService0, "common.settings");
        String s5 = ServiceLocator.localize(localizationService0, "common.cancel");
        // The intent opens the system's application details screen for this app's own package,
        // through a URI made of "package:" followed by the package name.
        Intent intent0 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent0.setData(((Uri)Uri.parse("package:" + context0.getPackageName())));
        this.locationDeniedDialog = new SettingsPanelConfig(s2, s3, s4, s5, intent0);
    }
}
