/*
 * Checks the location detail feature in two ways: end to end, by opening a location link on a
 * started app and reading the rendered texts, and directly, by giving LocationDetailViewModel a
 * hand-made Localizer and MapsConfiguration. In the direct test one Localizer serves both the view
 * model and the LocalizationRepository, so every key lookup for a location's texts and for the
 * fixed section title goes through the same small map.
 */
package app.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.maps.locationdetail.LocationDetailConfiguration;
import app.maps.locationdetail.LocationDetailViewModel;
import app.rootview.RootViewState;

import com.allevan.maps.recipe.LocationDetailConfigurationData;
import com.allevan.maps.recipe.MapsConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import localization.Localizer;

import mapsrecipe.LocalizationRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;

/** The location detail screen, opened from its link, and what its view model makes of a location. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class LocationDetailTest {

    @Test
    public void theLinkShowsTheLocationsLocalizedTexts() {
        RootViewState.currentFragment.setValue(null);
        // The locationId query parameter selects the location entry in the bundled content.
        AppDriver app = AppDriver.start("eventapp://location?locationId=main-stage");
        try {
            // The screen is read only after the name has rendered, because the feature opens
            // asynchronously.
            app.waitUntil(() -> app.screen().contains("Main Stage"));
            String screen = app.screen();
            assertTrue(screen, screen.contains("North lawn"));
            assertTrue(screen, screen.contains("About this place"));
            assertTrue(screen, screen.contains("The big stage, for the evening concerts and the opening keynote."));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    @Test
    public void absentTextsStayAbsentAndAnUnknownLocationHasNoDetail() {
        Map<String, String> texts = new HashMap<>();
        texts.put("gate.name", "Gate");
        // The stub has the two lookups the code can choose between: localize returns null for an
        // unknown key, and localizeOrKey returns the key itself.
        Localizer localizer = new Localizer() {
            @Override
            public String localize(String key) {
                return texts.get(key);
            }

            @Override
            public String localizeOrKey(String key) {
                return texts.getOrDefault(key, key);
            }
        };
        LocalizationRepository repository = new LocalizationRepository(localizer);
        // The gate entry sets only its name key; the other text keys are null and the list
        // argument is empty.
        repository.setConfiguration(new MapsConfiguration(Collections.singletonMap("gate",
                new LocationDetailConfigurationData("gate.name", null, null, null, null, Collections.emptyList(), null, null, null))));
        // The third constructor argument is null, and buildConfiguration still works without it.
        LocationDetailViewModel viewModel = new LocationDetailViewModel(localizer, repository, null);

        // Traced: "gate.name" is in the map, so the name is "Gate"; subtitle, address and
        // description have null keys and come back null rather than as key text.
        LocationDetailConfiguration gate = viewModel.buildConfiguration("gate");
        assertEquals("Gate", gate.name);
        assertNull(gate.subtitle);
        assertNull(gate.address);
        assertNull(gate.description);
        // The section title is a fixed key: shown as the key where the texts lack it.
        assertEquals("maps.locationDetail.description_title", gate.descriptionTitle);
        // An id with no entry in the configuration map yields null instead of a configuration with
        // empty fields.
        assertNull(viewModel.buildConfiguration("nowhere"));
    }
}
