/*
 * Drives the badges screen in a Robolectric app against a PelvaliaServer on port 8791. setUp swaps
 * the EventTracker binding for a recorder, starts the app through AppDriver and stores the
 * registration id "r1" and the badges path "ana". putBadges fills the server under that same path,
 * so the screen's request finds them; the last test skips it and so gets the error. tearDown stops
 * the app before the server and clears the current fragment, as setUp also does, so no fragment
 * carries over into the next test.
 */
package app.badges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.events.EventTracker;

import app.analytics.EventName;
import app.analytics.EventParameter;
import app.colors.ColorThemeHolder;
import app.colors.ColorThemeProvider;
import app.container.BindingType;
import app.dependency.Registrar;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.rootview.RootViewState;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.allevan.lorroren.color.ColorTheme;
import com.allevan.lorroren.color.ColorsConfiguration;
import com.allevan.lorroren.textstyle.subsystem.TextStyleConfiguration;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import pelvaliaserver.PelvaliaServer;
import start.AppDriver;
import start.HostApplication;
import storage.AppStorage;
import textstyle.DefaultTextStyleRepository;
import textstyle.TextStyleRepository;

/** The badges screen, reached by its link, against the stand-in Pelvalia server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class BadgesTest {
    /**
     * Started fresh on the same port for each test; the image URLs in putBadges point at that
     * port.
     */
    private PelvaliaServer server;
    private AppDriver app;
    /**
     * Each entry reads "eventName itemId", for example "badges/badge_click b2". The list is
     * synchronized so the recorder's writes and the polling in waitUntil can run on different
     * threads.
     */
    private final List<String> tracked = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server = new PelvaliaServer(8791).start();
        // Cleared before the app starts, so it cannot restore a fragment that an earlier test left
        // behind.
        RootViewState.currentFragment.setValue(null);
        // Bound as a singleton under the tag "test" before AppDriver.start, so the recorder is in
        // place when the app first resolves EventTracker.
        StartPathTest.get(Registrar.class).bind(JvmClassMappingKt.getKotlinClass(EventTracker.class), BindingType.SINGLETON, "test",
                (resolver, arguments) -> new EventTracker() {
                    public void track(EventName name, Map<EventParameter, String> parameters) {
                        tracked.add(name.eventName + " " + parameters.get(EventParameter.itemId));
                    }

                    public void enable() {
                    }

                    public void disable() {
                    }
                });

        app = AppDriver.start((String) null);
        AppStorage storage = new AppStorage(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage);
        // Written after start but before any link is opened, so the badges screen reads r1 and ana
        // when it loads.
        storage.registrationId().setValue("r1");
        storage.badgesPath().setValue("ana");
    }

    @After
    public void tearDown() {
        app.controller.pause().stop().destroy();
        RootViewState.currentFragment.setValue(null);
        server.stop();
    }

    @Test
    public void theAttendeesBadgesShowWithTheirImagesFromDiskInTheThemeAndATapOpensAndTracksTheBadge() throws Exception {
        putBadges();
        // Only b1 gets a file here, a 4x4 PNG named b1.png. The test then requires that b1's image
        // view holds a drawable.
        File images = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pelvalia/badges");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "b1.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.openLink("eventapp://badges");
        // Explorer is the second badge, so waiting for it means the list has been laid out past
        // the first entry.
        app.waitUntil(() -> app.screen().contains("Explorer"));
        String screen = app.screen();
        assertTrue(screen, screen.contains("Your badges") && screen.contains("First steps"));
        // b3 has neither image nor lockedImage, and the screen must leave it out.
        assertFalse(screen, screen.contains("Without images"));
        // find returns the view that shows the text; its parent is the badge's row, which holds
        // the image view.
        TextView earned = (TextView) app.find("First steps");
        assertNotNull(((ImageView) ((View) earned.getParent()).findViewById(com.allevan.starwarscelebration.R.id.imageView)).getDrawable());
        // Earned badges in the content's text.primary, locked ones in text.tertiary, both in its headline.s font.
        assertEquals(0xFF1A1A1A, earned.getCurrentTextColor());
        // Explorer has no earned flag, so it is drawn as a locked badge.
        assertEquals(0xFF8A8A8A, ((TextView) app.find("Explorer")).getCurrentTextColor());
        assertNotEquals(Typeface.DEFAULT_BOLD, earned.getTypeface());

        // Taps are debounced by a second of the device's uptime, which under Robolectric starts near zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Tapping the locked badge opens a sheet that shows its lockedDescription rather than its
        // description, with the state "Locked".
        app.tap("Explorer");
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(((TextView) sheet.findViewById(com.allevan.starwarscelebration.R.id.badge_detail_description)).getText().toString().equals("Visit five stages"));
        assertTrue(((TextView) sheet.findViewById(com.allevan.starwarscelebration.R.id.badge_detail_state)).getText().toString().equals("Locked"));
        // The click is tracked asynchronously, hence the wait; b2 is Explorer's id from putBadges.
        app.waitUntil(() -> tracked.contains("badges/badge_click b2"));
        // Advanced again so that the close tap also falls outside the debounce window that the
        // badge tap opened.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        sheet.findViewById(com.allevan.starwarscelebration.R.id.badge_detail_close).performClick();
        // settle lets the dismissal run before the sheet's state is checked.
        app.settle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aColourAndATextStyleTheContentChangesShowOnTheBadges() {
        // The overrides below target the badges card's content background colour and the
        // "unlocked" text style's size. The test then expects both on the earned badge's title.
        putBadges();
        Json json = StartPathTest.get(Json.class);
        ColorThemeHolder colors = (ColorThemeHolder) StartPathTest.get(ColorThemeProvider.class);
        DefaultTextStyleRepository styles = (DefaultTextStyleRepository) StartPathTest.get(TextStyleRepository.class);
        ColorTheme contentColors = colors.theme;
        TextStyleConfiguration.Theme contentStyles = styles.theme;
        // Both themes are saved before they are replaced, so the finally block can put them back
        // even if an assertion fails.
        try {
            colors.applyConfiguration(json.decodeFromString(ColorsConfiguration.Companion.serializer(),
                    "{\"colorTheme\": {\"defaultColors\": {}, \"overrides\": {\"badges\": {\"card\": {\"content\": {\"background\": {\"light\": \"#0000FFFF\"}}}}}}}"));
            styles.loadConfiguration(json.decodeFromString(TextStyleConfiguration.Companion.serializer(),
                    "{\"themes\": {\"defaultTheme\": {\"defaultSet\": {}, \"override\": {\"components\": {\"unlocked\": {\"fonts\": [], \"size\": 24}}}}}}"));

            app.openLink("eventapp://badges");
            app.waitUntil(() -> app.screen().contains("First steps"));
            TextView earned = (TextView) app.find("First steps");
            assertEquals(0xFF0000FF, earned.getCurrentTextColor());
            // The size 24 is in scaled pixels, so the expected pixel size is 24 times
            // scaledDensity; 0.5 allows for rounding.
            assertEquals(24 * earned.getResources().getDisplayMetrics().scaledDensity, earned.getTextSize(), 0.5f);
        } finally {
            // The theme holders outlive the test's app; the next test starts with the content's theme.
            colors.theme = contentColors;
            styles.theme = contentStyles;
        }
    }

    /**
     * Three badges: b1 is earned with both images, b2 is locked with a lockedDescription, and b3
     * is earned but has no images. The image URLs have no scheme and point at the server's port.
     */
    private void putBadges() {
        server.badges.put("ana", "{\"badges\": ["
                + "{\"id\": \"b1\", \"title\": \"First steps\", \"description\": \"You checked in\", \"image\": \"//localhost:8791/images/b1.png\","
                + " \"lockedImage\": \"//localhost:8791/images/b1-locked.png\", \"earned\": true, \"earnedAt\": \"2026-12-01T10:00:00Z\"},"
                + "{\"id\": \"b2\", \"title\": \"Explorer\", \"description\": \"You visited five stages\", \"lockedDescription\": \"Visit five stages\","
                + " \"image\": \"//localhost:8791/images/b2.png\", \"lockedImage\": \"//localhost:8791/images/b2-locked.png\"},"
                + "{\"id\": \"b3\", \"title\": \"Without images\", \"earned\": true}]}");
    }

    @Test
    public void badgesTheApiCannotGiveAndNoneKeptShowAnError() {
        // No badges are put on the server and none are kept in storage, so the load fails and the
        // screen shows its error text.
        app.openLink("eventapp://badges");
        app.waitUntil(() -> app.screen().contains("could not be loaded"));
    }
}
