/*
 * Starts the real app through start.AppDriver, once as the launcher starts it and once from a deep
 * link, and checks which feature is visible by searching the text that screen() returns. The
 * static get helper resolves an instance from the ServiceLocator's resolver by its Kotlin class,
 * and the other test classes use it to reach the app's singletons. Each test clears
 * RootViewState.currentFragment before it starts the app and again after it destroys the activity,
 * because that static value would otherwise carry over to the next test.
 */
package app.main;

import static org.junit.Assert.assertTrue;

import android.view.View;

import app.dependency.ArgumentsHolder;
import app.rootview.RootViewState;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import com.allevan.starwarscelebration.R;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HostApplication;

/**
 * The app started as the start command starts it (the real Application and MainActivity): from the
 * launcher it shows the root feature the bundled content names (the tab bar, with its first tab's
 * feature); from a deep link, the feature the links config maps it to, over the root, and back
 * returns to the root.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class StartPathTest {
    public static <T> T get(Class<T> type) {
        // The resolver is keyed by Kotlin classes, so the Java class is converted first; Unit is
        // the parameter and the ArgumentsHolder is empty, and unwrap turns the resolver's result
        // into the instance.
        return DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(Reflection.getOrCreateKotlinClass(type), Unit.INSTANCE, new ArgumentsHolder()));
    }

    @Test
    public void theMainActivityAsTheStartCommandStartsItShowsTheRootFeature() {
        RootViewState.currentFragment.setValue(null);
        start.AppDriver app = start.AppDriver.start((String) null);
        try {
            // The overlay is found as the parent of the branded icon, and it must be hidden (gone
            // or invisible) by the time start returns.
            View overlay = (View) app.activity().findViewById(R.id.branded_icon).getParent();
            assertTrue(overlay.getVisibility() != View.VISIBLE);
            // The screen text holds all three tab labels plus the first tab's texts.
            String screen = app.screen();
            // The root is the tab bar, with the first tab's feature shown.
            assertTrue(screen, screen.contains("Home") && screen.contains("Program") && screen.contains("Info"));
            assertTrue(screen, screen.contains("Welcome to the event") && screen.contains("Everything for your visit"));
        } finally {
            // The lifecycle is walked down in order even when an assertion failed, so the next
            // test starts from a destroyed activity.
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    @Test
    public void theAppStartedFromALinkOpensItsFeatureOverTheRoot() {
        RootViewState.currentFragment.setValue(null);
        // Title and label come as query parameters; the label is encoded, so "%20" must reach the
        // screen as a space for "From a link" to match.
        start.AppDriver app = start.AppDriver.start("eventapp://sample?title=Details&label=From%20a%20link");
        try {
            // The linked feature opens asynchronously, so the test polls for its title before it
            // reads the screen.
            app.waitUntil(() -> app.screen().contains("Details"));
            String screen = app.screen();
            // "Welcome" must be absent, which shows that the linked feature covers the root rather
            // than sitting beside it.
            assertTrue(screen, screen.contains("From a link") && !screen.contains("Welcome"));
            // Back removes the linked feature, and the root's first tab shows again.
            app.back();
            app.waitUntil(() -> app.screen().contains("Welcome"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
