/*
 * Checks the geo map. One test opens the map link, taps "My location" and refuses the permission
 * through the permissions fragment. It then sets the rationale flag and taps again, expecting the
 * explanation dialog. The other test decodes map data with point and polygon features, runs
 * MapPinsFilter without a predicate and with a tag selection, and checks which pins pass and where
 * a pin stands. texts(), pins() and ids() are helpers that flatten views and results into strings
 * and lists for the assertions.
 */
package app.geomap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.rootview.RootViewState;

import com.allevan.lorroren.filtering.FilteringPredicate;
import com.allevan.maps.geomap.data.MapData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;
import start.HostApplication;

/** The geo map screen, opened from its link: its filter bar, its buttons and the location permission's dialogs; the pins filter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class GeoMapTest {

    @Test
    public void theMapAsksForTheLocationAndShowsTheRationaleOnceRefused() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start("eventapp://map");
        try {
            // The map screen is ready once its location button's text shows.
            app.waitUntil(() -> app.screen().contains("My location"));
            String screen = app.screen();
            assertTrue(screen, screen.contains("Kind of place") && screen.contains("Search"));
            // The first tap asks the system, and the user refuses.
            app.tap("My location");
            // The permission request is made by a headless fragment, found by its class's simple
            // name. If several match, the last one is used.
            Fragment request = null;
            for (Fragment fragment : app.activity().getSupportFragmentManager().getFragments()) {
                if (fragment.getClass().getSimpleName().equals("PermissionsHeadlessFragment")) request = fragment;
            }
            String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // Both location permissions are delivered as denied with request code 1, straight to
            // the fragment, to act as the user's refusal.
            request.onRequestPermissionsResult(1, location, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            // Set only after the refusal, so the next request sees that a rationale should be
            // shown.
            shadowOf(app.activity().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
            // Moves the main looper clock 2 seconds past the first tap, beyond the one-second tap
            // limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The next tap (taps count once a second) explains why first.
            app.tap("My location");
            // The rationale is the most recently shown dialog.
            Dialog dialog = ShadowDialog.getLatestDialog();
            String texts = texts(dialog.getWindow().getDecorView());
            assertTrue(texts, texts.contains("use your location") && texts.contains("Your location shows where you are"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    /**
     * Collects text depth first, each TextView's text followed by a newline. A TextView is not
     * searched further, and any other non-group view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theFilterLetsThePinsOfItsTagsThroughInTheContentsOrderAtTheirPositions() {
        // Coordinates are longitude then latitude. Feature a is a point tagged stage, b is a
        // four-corner polygon tagged food, and c is a point tagged stage and food.
        MapData map = Json.Default.decodeFromString(MapData.Companion.serializer(), "{\"features\":["
                + "{\"geometry\":{\"type\":\"Point\",\"coordinates\":[2.35,48.85]},\"properties\":{\"id\":\"a\",\"tags\":[\"stage\"]}},"
                + "{\"geometry\":{\"type\":\"Polygon\",\"coordinates\":[[[2.0,48.0],[2.2,48.0],[2.2,48.4],[2.0,48.4]]]},\"properties\":{\"id\":\"b\",\"tags\":[\"food\"]}},"
                + "{\"geometry\":{\"type\":\"Point\",\"coordinates\":[2.36,48.86]},\"properties\":{\"id\":\"c\",\"tags\":[\"stage\",\"food\"]}}]}");
        // A null predicate holder lets every feature through, in the data's order.
        assertEquals("a b c", ids(pins(map, null)));
        // Selecting the food tag keeps b and c, still in their data order. c passes although it
        // also has the stage tag.
        assertEquals("b c", ids(pins(map, new FilteringPredicate.Selection(new FilteringPredicate.Tag("food")))));
        // A pin stands at its point, an area's at the mean of its corners.
        assertEquals(48.85, map.features.get(0).geometry.point().latitude, 1e-9);
        // The corner longitudes 2.0, 2.2, 2.2 and 2.0 average to 2.1, and the latitudes 48.0,
        // 48.0, 48.4 and 48.4 average to 48.2.
        assertEquals(2.1, map.features.get(1).geometry.point().longitude, 1e-9);
        assertEquals(48.2, map.features.get(1).geometry.point().latitude, 1e-9);
    }

    /**
     * The predicate holder is set on the field directly. invokeSuspend is then called with Unit,
     * which runs the filter's body and returns its list.
     */
    private static List<MapData.Feature> pins(MapData map, FilteringPredicate.Holder holder) {
        MapPinsFilter filter = new MapPinsFilter(map, null);
        filter.predicateHolder = holder;
        // The result is copied into a new ArrayList.
        return new ArrayList<>((List<MapData.Feature>) filter.invokeSuspend(Unit.INSTANCE));
    }

    private static String ids(List<MapData.Feature> features) {
        StringBuilder out = new StringBuilder();
        // Joins the ids with single spaces, starting with no space, so three features give "a b
        // c".
        for (MapData.Feature feature : features) out.append(out.length() > 0 ? " " : "").append(feature.properties.id);
        return out.toString();
    }
}
