/*
 * Starts the app so the maps repository is filled from the bundled content, then reads the
 * repository the app registered. It checks the order of filterLocations with no predicate and with
 * a tag predicate, the result with the second argument false, the lookup of an unknown id and one
 * coordinate.
 */
package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.main.StartPathTest;
import app.rootview.RootViewState;

import com.allevan.lorroren.filtering.FilteringPredicate;

import java.util.ArrayList;
import java.util.Arrays;

import maps2.MapsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HostApplication;

/** The maps repository as the started app fills it from the bundled content's maps recipe. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MapsContentTest {

    @Test
    public void locationsComeByTheirLocalizedNamesAndFiltersPickThemByTag() {
        RootViewState.currentFragment.setValue(null);
        start.AppDriver app = start.AppDriver.start((String) null);
        try {
            MapsRepository maps = StartPathTest.get(MapsRepository.class);
            // The repository fills after start, so the test polls until "main-stage" resolves
            // rather than reading at once.
            app.waitUntil(() -> maps.getLocation("main-stage") != null);
            // Alphabetical by name in the user's language, not by id nor by content order.
            assertEquals(Arrays.asList("acoustic-tent", "food-court", "info-point", "main-stage"),
                    new ArrayList<>(maps.filterLocations(null, true).keySet()));
            // A Tag predicate on "stage" keeps only the two stage locations, still in name order.
            assertEquals(Arrays.asList("acoustic-tent", "main-stage"),
                    new ArrayList<>(maps.filterLocations(new FilteringPredicate.Tag("stage").predicate(), true).keySet()));
            // With the second argument false, the result is empty here even without a predicate.
            assertEquals(0, maps.filterLocations(null, false).size());
            // An unknown id gives null rather than an exception.
            assertNull(maps.getLocation("nowhere"));
            // Compared as a double, with a tolerance of 1e-9.
            assertEquals(48.8566, maps.getLocation("main-stage").latitude, 1e-9);
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
