/*
 * Runs the LocationItemsAlphabetically block directly over a fixed set of four locations, a
 * map-based Localizer, optional widget cells and an optional filter. Each row is reduced to a
 * location name or a bracketed widget list, so one string comparison checks both the content and
 * the order. The cases show locations ordered by localized name with sections spliced in by index,
 * and a filter that narrows the locations and drops every section when nothing matches.
 */
package app.locationlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allevan.lorroren.filtering.FilteringPredicate;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.maps.recipe.MapsConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import localization.Localizer;
import locationlist.ListItem;
import mapsrecipe.LocalizationRepository;
import org.junit.Test;

/** The location list's rows: locations by localized name, widget sections spliced in at their positions, narrowed by the filter. */
public class LocationItemsAlphabeticallyTest {
    /**
     * Ids 1 to 4 map to l.d, l.b, l.a and l.c, so sorting by name gives a different order than
     * sorting by id.
     */
    private static final Map<String, String> TEXTS = Map.of("l.a", "Acoustic Tent", "l.b", "Bar", "l.c", "Cafe", "l.d", "Dome");

    private static List<Object> rows(String cells, FilteringPredicate.FilterState state) {
        Localizer localizer = new Localizer() {
            @Override public String localize(String key) { return TEXTS.get(key); }
            // localize gives null for an unknown key, while localizeOrKey falls back to the key
            // itself.
            @Override public String localizeOrKey(String key) { return TEXTS.getOrDefault(key, key); }
        };
        LocalizationRepository repository = new LocalizationRepository(localizer);
        // Ids out of the names' order: the rows follow the names.
        repository.setConfiguration(Json.Default.decodeFromString(MapsConfiguration.Companion.serializer(),
                "{\"locations\":{\"1\":{\"name\":\"l.d\",\"tags\":[\"stage\"]},\"2\":{\"name\":\"l.b\",\"tags\":[\"food\"]},"
                        + "\"3\":{\"name\":\"l.a\",\"tags\":[\"stage\"]},\"4\":{\"name\":\"l.c\",\"tags\":[\"food\"]}}}"));
        // Passing null cells gives the block no widget sections.
        List<WidgetCollectionCellLayoutData> items = cells == null ? null : Json.Default.decodeFromString(
                BuiltinSerializersKt.ListSerializer(WidgetCollectionCellLayoutData.Companion.serializer()), cells);
        // Each widget shows as its key's name.
        resources.ResourceProvider widgets = widget -> ((com.allevan.lorroren.widgets.WidgetCollectionConfiguration.Instance.WidgetInfo) widget).getKey().getName();
        LocationListViewModel vm = new LocationListViewModel(repository, localizer, null, widgets);
        // invokeSuspend runs the block on the calling thread; if the block ever suspended it would
        // return the suspension marker and the List cast would fail.
        LocationItemsAlphabetically run = new LocationItemsAlphabetically(vm, items, null);
        // The filter is a field that is set before the block runs; null means no filtering.
        run.filterState = state;
        // The result is copied so the returned list can be handled as a plain List<Object>.
        return new ArrayList<>((List<?>) run.invokeSuspend(Unit.INSTANCE));
    }

    private static String describe(List<Object> rows) {
        StringBuilder b = new StringBuilder();
        for (Object row : rows) {
            if (b.length() > 0) b.append(", ");
            // Any row that is neither a LocationItem nor a WidgetCollectionHolder would throw
            // ClassCastException here.
            b.append(row instanceof ListItem.LocationItem ? ((ListItem.LocationItem) row).name : ((ListItem.WidgetCollectionHolder) row).widgets.toString());
        }
        return b.toString();
    }

    private static String cell(int index, String widget) {
        // Each cell holds an index and one widget, whose key name is what the row shows.
        return "{\"index\":" + index + ",\"collection\":{\"widgets\":[{\"key\":{\"name\":\"" + widget + "\",\"version\":1},\"params\":{}}]}}";
    }

    @Test
    public void widgetSectionsAreSplicedAtTheirPositionsAmongTheLocationsByName() {
        List<Object> rows = rows("[" + cell(3, "W3") + "," + cell(1, "W1") + "," + cell(9, "W9") + "]", null);
        // Traced: index 1 comes after one location (Acoustic Tent), index 3 after three (up to
        // Cafe), and index 9 exceeds the four locations, so it is appended last; the cells were
        // given in the order 3, 1, 9 and still come out in index order.
        assertEquals("Acoustic Tent, [W1], Bar, Cafe, [W3], Dome, [W9]", describe(rows));
    }

    @Test
    public void theFilterNarrowsTheLocationsAndNoLocationsMeansNoSections() {
        // Only locations 2 and 4 have the food tag, so the list shows Bar and Cafe, sorted by
        // name.
        assertEquals("Bar, Cafe", describe(rows(null, new FilteringPredicate.Selection(new FilteringPredicate.Tag("food")))));
        // No location has the tag "none", so even the section at index 0 is dropped.
        assertTrue(rows("[" + cell(0, "W0") + "]", new FilteringPredicate.Selection(new FilteringPredicate.Tag("none"))).isEmpty());
    }
}
