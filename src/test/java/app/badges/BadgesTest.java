package app.badges;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.rootview.RootViewState;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import pelvaliaserver.PelvaliaServer;
import start.AppDriver;
import start.HostApplication;
import storage.AppStorage;

/** The badges screen, reached by its link, against the stand-in Pelvalia server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class BadgesTest {
    private PelvaliaServer server;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        server = new PelvaliaServer(8791).start();
        RootViewState.currentFragment.setValue(null);
        app = AppDriver.start((String) null);
        AppStorage storage = new AppStorage(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage);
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
    public void theAttendeesBadgesShowWithTheirImagesFromDiskAndOpenInABottomSheet() throws Exception {
        server.badges.put("ana", "{\"badges\": ["
                + "{\"id\": \"b1\", \"title\": \"First steps\", \"description\": \"You checked in\", \"image\": \"//localhost:8791/images/b1.png\","
                + " \"lockedImage\": \"//localhost:8791/images/b1-locked.png\", \"earned\": true, \"earnedAt\": \"2026-12-01T10:00:00Z\"},"
                + "{\"id\": \"b2\", \"title\": \"Explorer\", \"description\": \"You visited five stages\", \"lockedDescription\": \"Visit five stages\","
                + " \"image\": \"//localhost:8791/images/b2.png\", \"lockedImage\": \"//localhost:8791/images/b2-locked.png\"},"
                + "{\"id\": \"b3\", \"title\": \"Without images\", \"earned\": true}]}");
        File images = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pelvalia/badges");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "b1.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        app.openLink("eventapp://badges");
        app.waitUntil(() -> app.screen().contains("Explorer"));
        String screen = app.screen();
        assertTrue(screen, screen.contains("Your badges") && screen.contains("First steps"));
        assertFalse(screen, screen.contains("Without images"));
        View earned = (View) app.find("First steps").getParent();
        assertNotNull(((ImageView) earned.findViewById(com.allevan.starwarscelebration.R.id.imageView)).getDrawable());
        assertTrue(((View) app.find("Explorer").getParent().getParent()).getAlpha() < 1f);

        app.tap("Explorer");
        app.settle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(((TextView) sheet.findViewById(com.allevan.starwarscelebration.R.id.badge_detail_description)).getText().toString().equals("Visit five stages"));
        assertTrue(((TextView) sheet.findViewById(com.allevan.starwarscelebration.R.id.badge_detail_state)).getText().toString().equals("Locked"));
    }

    @Test
    public void badgesTheApiCannotGiveAndNoneKeptShowAnError() {
        app.openLink("eventapp://badges");
        app.waitUntil(() -> app.screen().contains("could not be loaded"));
    }
}
