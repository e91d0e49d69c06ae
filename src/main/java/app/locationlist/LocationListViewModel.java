package app.locationlist;

import androidx.lifecycle.ViewModel;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import filtering.FilterHost;

import localization.Localizer;

import maps2.MapsRepository;

import resources.ResourceProvider;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import locationlist.ListItem;

/**
 * Holds the dependencies that the location list coroutine reads.
 */
public final class LocationListViewModel extends ViewModel {
    public final MapsRepository locations;
    public final Localizer localizer;
    public final ResourceProvider layoutProvider;
    public final FilterHost settings;
    /**
     * Null until the first run with rows and items. After that it is reused for every later run.
     */
    public LinkedHashMap<Integer, List<WidgetCollectionView.WidgetItem>> sectionCache;
    /** The widget cells of the screen's layout, spliced in among the rows; null for none. */
    public List<WidgetCollectionCellLayoutData> collections;

    /**
     * Parameter order differs from field order: the third argument becomes settings and the fourth
     * becomes layoutProvider.
     */
    public LocationListViewModel(MapsRepository mapsRepository, Localizer localizer, FilterHost filterHost, ResourceProvider resourceProvider) {
        this.locations = mapsRepository;
        this.localizer = localizer;
        this.settings = filterHost;
        this.layoutProvider = resourceProvider;
    }

    /** The list's rows, made again for each selection of the filter host (the latest one wins). */
    @SuppressWarnings("unchecked")
    public Flow<List<ListItem>> getItems() {
        return FlowKt.mapLatest(this.settings.getStates(), new LocationItemsAlphabetically(this, this.collections, null));
    }
}
