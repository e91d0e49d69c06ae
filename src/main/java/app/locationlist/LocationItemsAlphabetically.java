/*
 * Builds the location list's rows for one filter state. It asks the view model's repository for
 * the locations that pass the state's predicate and turns each into a localized location item. It
 * then splices widget-collection holders into that list at the positions the layout gives them.
 * The view model passes an instance to FlowKt.mapLatest over its filter states, and invoke or
 * create copy the view model and widget cells into a fresh instance per state. The widget sections
 * are shared with the view model through its sectionCache field.
 */
package app.locationlist;

import collections.CollectionUtils;

import com.allevan.lorroren.filtering.FilteringPredicate;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.maps.recipe.LocationDetailConfigurationData;

import kotlin.coroutines.Continuation;

import ji.DebugMetadata;
import ji.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import locationlist.ListItem;

import kotlin.ResultKt;

import kotlin.Unit;

import app.util.FeatureUtils;
import app.util.ServiceLocator;

@DebugMetadata(c = "com.allevan.maps.locationlist.LocationListViewModel$getLocationItemsAlphabetically$1", f = "LocationListViewModel.kt", l = {}, m = "invokeSuspend")
public final class LocationItemsAlphabetically extends SuspendLambda implements Function2 {
    // Widget cells to splice in; null means only location rows are returned.
    public final List<WidgetCollectionCellLayoutData> items;
    // Current filter state, set by create or invoke on the copy that runs. It may be null, in
    // which case no predicate is passed to the repository.
    public Object filterState;
    public final LocationListViewModel viewModel;

    public LocationItemsAlphabetically(LocationListViewModel locationListViewModel, List<WidgetCollectionCellLayoutData> list, Continuation<? super LocationItemsAlphabetically> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = locationListViewModel;
        this.items = list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        LocationItemsAlphabetically locationItemsAlphabetically = new LocationItemsAlphabetically(this.viewModel, this.items, (Continuation) continuation);
        locationItemsAlphabetically.filterState = value;
        return (Continuation<Unit>) (Continuation) locationItemsAlphabetically;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        FilteringPredicate.FilterState filterState = (FilteringPredicate.FilterState) state;
        Continuation completion = (Continuation) continuation;
        // invoke builds its own copy rather than reusing this instance, so one instance can serve
        // every emitted filter state.
        LocationItemsAlphabetically locationItemsAlphabetically = new LocationItemsAlphabetically(this.viewModel, this.items, completion);
        locationItemsAlphabetically.filterState = filterState;
        return locationItemsAlphabetically.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure; otherwise the result is ignored.
        ResultKt.throwOnFailure(result);
        FilteringPredicate.FilterState filterState = (FilteringPredicate.FilterState) this.filterState;
        Map filterLocations = this.viewModel.locations.filterLocations(filterState != null ? filterState.predicate() : null, true);
        LocationListViewModel locationListViewModel = this.viewModel;
        ArrayList locationItems = new ArrayList<>(filterLocations.size());
        // Each entry maps a location key to its detail configuration. Rows follow the map's
        // iteration order, and a null subtitle or image list stays null on the item.
        for (Map.Entry entry : (Set<Map.Entry>) filterLocations.entrySet()) {
            String key = (String) entry.getKey();
            String name = ServiceLocator.localize(locationListViewModel.localizer, ((LocationDetailConfigurationData) entry.getValue()).name);
            String subtitle = ((LocationDetailConfigurationData) entry.getValue()).subtitle;
            String localizedSubtitle = subtitle != null ? ServiceLocator.localize(locationListViewModel.localizer, subtitle) : null;
            List<String> images = ((LocationDetailConfigurationData) entry.getValue()).images;
            locationItems.add(new ListItem.LocationItem(key, name, localizedSubtitle, images != null ? CollectionUtils.join(images) : null));
        }
        List mutableList = CollectionUtils.toMutableList(locationItems);
        // With no matching locations the empty list is returned as is, without widget sections.
        if (mutableList.size() > 0) {
            List<WidgetCollectionCellLayoutData> list = this.items;
            if (list != null) {
                int offset = 0;
                LocationListViewModel model = this.viewModel;
                // Widget sections are computed once and cached on the view model
                LinkedHashMap sections = model.sectionCache;
                if (sections == null) {
                    // The cache is filled from the first widget list seen and reused afterwards,
                    // even by a later instance holding a different list.
                    sections = FeatureUtils.widgetsByPosition(list, model.layoutProvider);
                    model.sectionCache = sections;
                }
                // Each inserted section shifts the positions of the following ones by one
                for (Map.Entry entry : (Set<Map.Entry>) sections.entrySet()) {
                    int position = ((Number) entry.getKey()).intValue() + offset;
                    ListItem.WidgetCollectionHolder widgetCollectionHolder = new ListItem.WidgetCollectionHolder((List) entry.getValue());
                    // Example: with three rows and sections at 2 and 5, the first holder goes to
                    // index 2 and the size becomes 4. The second's position is then 5 + 1 = 6,
                    // which is past the end, so it is appended instead.
                    if (mutableList.size() > position) {
                        mutableList.add(position, widgetCollectionHolder);
                    } else {
                        mutableList.add(widgetCollectionHolder);
                    }
                    offset++;
                }
            }
        }
        return mutableList;
    }
}
