/*
 * The first test opens the media link for stage_map, waits for the full-screen view to hold a
 * bitmap, checks the zoom and its cap, then presses back and expects the home screen. The second
 * test builds the view directly from XML attributes to check its starting zoom.
 */
package app.fullscreenmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.allevan.lorroren.fullscreenmedia.ui.TouchImageView;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.rootview.RootViewState;

import start.AppDriver;
import start.HostApplication;

/** The full-screen image a link opens, from the content's files: shown whole, zoomed, closed with its back button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class FullScreenMediaTest {
    private AppDriver app;

    @After
    public void stop() {
        // JUnit makes a new instance per test, so app is still null after the test that builds the
        // view by itself.
        if (app != null) {
            app.controller.pause().stop().destroy();
        }
        RootViewState.currentFragment.setValue(null);
    }

    @Test
    public void theLinkShowsTheContentImageFullScreenAndBackReturnsToTheRoot() {
        app = AppDriver.start("eventapp://media?name=stage_map");
        // The wait needs both the view and a bitmap drawable in it, so the zoom checks run on a
        // loaded image.
        app.waitUntil(() -> app.find("@image_full_screen") != null
                && ((TouchImageView) app.find("@image_full_screen")).getDrawable() instanceof BitmapDrawable);
        TouchImageView image = (TouchImageView) app.find("@image_full_screen");
        // While the image fills the screen, no "Home" text is found.
        assertNull(app.find("Home"));

        // Starting from zoom 1, a factor of 3 gives exactly 3; a further factor of 10 ends at
        // MAX_ZOOM, so zoom is capped there.
        image.zoomBy(3f, 10f, 10f);
        assertEquals(3f, image.getZoom(), 0f);
        image.zoomBy(10f, 10f, 10f);
        assertEquals(TouchImageView.MAX_ZOOM, image.getZoom(), 0f);

        // The button takes no click within a second of the last one (or, here, of the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((NavigateBackButton) app.find("@navigate_back_button")).binding.button.performClick();
        // settle lets the back navigation finish before the screen is checked.
        app.settle();
        assertTrue(app.screen(), app.find("Home") != null);
        assertNull(app.find("@image_full_screen"));
    }

    @Test
    public void aLayoutsImageIsShownAtTheFittedZoom() {
        // The src attribute gives the drawable through the constructor rather than a later setter,
        // and the zoom must then start at 1.
        TouchImageView image = new TouchImageView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.src, "@drawable/circle").build());
        assertTrue(image.getDrawable() != null);
        assertEquals(1f, image.getZoom(), 0f);
    }
}
