/*
 * Drives the started app through AppDriver and checks the root tab bar. It covers which tab's
 * feature shows at launch, how taps switch tabs, how a pushed feature relates to the selected tab,
 * and what happens when a tab's feature can't be resolved. Each test starts its own app and reads
 * the root fragment from RootViewState.currentFragment. That value is static, so it is cleared
 * before and after every test to keep one test's root from reaching the next. The helper tabBar()
 * digs the TabBarFragment out of the current root's child fragments, and sample() builds a
 * sample-feature FeatureInfo whose title the screen text later reveals.
 */
package app.tabbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.main.StartPathTest;
import app.navigation.Navigator;
import app.rootview.RootViewState;
import app.tabbar2.TabBarFragment;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.tabBar.TabBarData;
import com.allevan.lorroren.tabBar.TabBarLayoutData;
import com.allevan.starwarscelebration.R;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;

import navigation.sample.SampleFeature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import session.RouteNavigator;

import start.AppDriver;
import start.HostApplication;

/**
 * The tab bar the bundled content makes the root: its tabs, the first tab's feature, and the
 * rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class TabBarTest {
    /**
     * Set by each test that starts the app and left null by the test that builds its own activity,
     * which is why stop() checks it before tearing down.
     */
    private AppDriver app;

    @Before
    public void reset() {
        // Clears the shared root so that tabBar() can't find a fragment left over from an earlier
        // test.
        RootViewState.currentFragment.setValue(null);
    }

    @After
    public void stop() {
        if (app != null) {
            // Takes the activity through its lifecycle in order: pause, then stop, then destroy.
            app.controller.pause().stop().destroy();
        }
        RootViewState.currentFragment.setValue(null);
    }

    @Test
    public void theTabBarShowsTheFirstTabsFeatureAndATapOnAnotherTabShowsItsFeature() {
        // A null start link launches at the bundled content's root, which is the tab bar.
        app = AppDriver.start((String) null);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Home") && screen.contains("Program") && screen.contains("Info"));
        // Welcome is the first tab's sample title, and Kind of place appears only once the Info
        // tab is shown, so together they prove that only the first tab's feature is laid out.
        assertTrue(screen, screen.contains("Welcome") && !screen.contains("Kind of place"));
        app.tap("Info");
        app.waitUntil(() -> app.screen().contains("Acoustic Tent"));
        screen = app.screen();
        // The tab labels stay on screen while the tab's content has changed.
        assertTrue(screen, !screen.contains("Welcome") && screen.contains("Home"));
    }

    @Test
    public void theSelectedTabIsKeptUnderAFeaturePushedOverTheTabBar() {
        app = AppDriver.start((String) null);
        app.tap("Info");
        app.openLink("eventapp://sample?title=Details&label=From%20a%20link");
        app.waitUntil(() -> app.screen().contains("Details"));
        // The deep link pushes the sample over the whole tab bar, so no tab label, Info among
        // them, is visible.
        assertTrue(app.screen(), !app.screen().contains("Info"));
        app.back();
        app.waitUntil(() -> app.screen().contains("Kind of place"));
        // Index 2 is Info, the third tab in the order Home, Program, Info, so back has restored
        // the selected tab rather than resetting it to the first.
        assertEquals(2, tabBar().getSelectedIndex());
    }

    @Test
    public void aFeaturePushedFromATabIsLaidOutInTheTabBarAndBackReturnsToTheTab() {
        app = AppDriver.start((String) null);
        TabBarFragment tabBar = tabBar();
        // The feature shown in the tab bar's own container is passed as the origin of the push, so
        // the navigator lays the new feature out inside the tab bar.
        Fragment tab = tabBar.getChildFragmentManager().findFragmentById(tabBar.getContainerId());
        StartPathTest.get(Navigator.class).navigate(new Route.Push(sample("Details"), true), tab, true);
        app.waitUntil(() -> app.screen().contains("Details"));
        // Program is a tab label, so its presence shows the pushed feature sits inside the tab bar
        // rather than over it.
        assertTrue(app.screen(), app.screen().contains("Program"));
        app.back();
        app.waitUntil(() -> app.screen().contains("Welcome"));
        assertTrue(app.screen(), !app.screen().contains("Details"));
    }

    @Test
    public void aTabWhoseFeatureDoesNotResolveIsNotSelectedAndTheShownTabStays() throws InterruptedException {
        RouteNavigator router = StartPathTest.get(RouteNavigator.class);
        // With no AppDriver in this test, the route navigator is started directly, and runBlocking
        // blocks this thread until its suspending start returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> router.start(continuation));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_App);
        // A feature key that no registered feature matches, so selecting this tab can't resolve a
        // feature.
        TabBarData.Item missing = new TabBarData.Item("Missing", new FeatureInfo(new FeatureKey("No.Such", 1), null, null));
        TabBarFragment tabBar = new TabBarFragment(new TabBarLayoutData(Arrays.asList(new TabBarData.Item("Home", sample("Welcome")), missing),
                null, null, new RedirectionHash(new FeatureKey("LorroRen.TabBar", 1), null)));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabBar).commitNow();
        // The view with id 1 inside the bottom navigation is the item this test clicks as the
        // Missing tab.
        View item = tabBar.requireView().findViewById(R.id.bottom_navigation).findViewById(1);
        item.performClick();
        // Flushes any fragment transactions the click queued, so the assertions see the final
        // state.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The selection stays on Home at index 0, and the container still holds the Welcome
        // sample.
        assertEquals(0, tabBar.getSelectedIndex());
        Fragment shown = tabBar.getChildFragmentManager().findFragmentById(tabBar.getContainerId());
        assertEquals("Welcome", ((android.widget.TextView) shown.requireView().findViewById(R.id.sample_title)).getText().toString());
    }

    private static TabBarFragment tabBar() {
        // Goes through the root fragment's child manager to the feature_layout_container slot; it
        // throws if no root is set or if that slot holds something other than a TabBarFragment.
        return (TabBarFragment) ((Fragment) RootViewState.currentFragment.getValue()).getChildFragmentManager().findFragmentById(R.id.feature_layout_container);
    }

    private static FeatureInfo sample(String title) {
        // The title is spliced into JSON text unescaped, so it must not contain quotes or
        // backslashes; for Details the element is {"title": "Details", "label": "A label"}.
        return new FeatureInfo(SampleFeature.sampleKey, Json.Default.parseToJsonElement("{\"title\": \"" + title + "\", \"label\": \"A label\"}"), null);
    }
}
