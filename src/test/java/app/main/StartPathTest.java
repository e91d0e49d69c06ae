package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.deeplink.DeepLinkResolver;
import app.dependency.ArgumentsHolder;
import app.features.FeatureLayoutHost;
import app.rootview.RootViewFragmentProvider;
import app.rootview.RootViewState;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import start.HostApplication;
import com.allevan.lorroren.navigation.route.Route;
import com.allevan.starwarscelebration.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import session.RouteNavigator;

/**
 * The start as the Application makes it: the route navigator's start applies the bundled content,
 * whose root view config names the sample feature; the root layout shows it, a deep link pushes
 * the feature it maps to, and back returns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class StartPathTest {
    private FragmentActivity activity;

    public static <T> T get(Class<T> type) {
        return DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(Reflection.getOrCreateKotlinClass(type), Unit.INSTANCE, new ArgumentsHolder()));
    }

    @Before
    public void start() throws InterruptedException {
        // The root view state is static, as in a process that starts once; each test starts anew.
        RootViewState.currentFragment.setValue(null);
        RootViewState.backPressedDispatcher = null;
        RouteNavigator router = get(RouteNavigator.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> router.start(continuation));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.main_fragment_container);
        activity.setContentView(container);
        get(RootViewFragmentProvider.class).observeFragment(activity.getSupportFragmentManager(), false);
        // As KibaMainActivity shows each root fragment it is handed (the root view may be handed
        // again while the content settles).
        Fragment[] shown = {null};
        waitUntil(() -> {
            Fragment root = RootViewState.fragmentFlow.getValue();
            if (root != null && root != shown[0]) {
                shown[0] = root;
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_container, root).commitNow();
            }
            return texts().contains("Welcome");
        });
    }

    @Test
    public void theRootFeatureOfTheBundledContentIsShown() {
        assertEquals(List.of("Welcome", "The event starts here"), texts());
    }

    @Test
    public void theMainActivityAsTheStartCommandStartsItShowsTheRootFeature() {
        RootViewState.currentFragment.setValue(null);
        start.AppDriver app = start.AppDriver.start(null);
        try {
            View overlay = (View) app.activity().findViewById(R.id.branded_icon).getParent();
            assertTrue(overlay.getVisibility() != View.VISIBLE);
            String screen = app.screen();
            assertTrue(screen, screen.contains("Welcome") && screen.contains("The event starts here"));
        } finally {
            // Its root layout subscription ends with it, so the other tests' activity gets the root.
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    @Test
    public void aDeepLinkOpensItsFeatureAndBackReturns() {
        Route route = get(DeepLinkResolver.class).resolveRoute("eventapp://sample?title=Details&label=Opened%20from%20a%20link", null);
        get(navigation.Navigator.class).navigate(route, null, true);
        waitUntil(() -> texts().contains("Details"));
        assertEquals(List.of("Details", "Opened from a link"), texts());

        ((FeatureLayoutHost<?>) RootViewState.fragmentFlow.getValue()).getRootFragmentManager().popBackStackImmediate();
        waitUntil(() -> texts().contains("Welcome"));
        assertEquals(List.of("Welcome", "The event starts here"), texts());
    }

    @Test
    public void aLinkWithAnotherSchemeOrHostResolvesToNoRoute() {
        DeepLinkResolver links = get(DeepLinkResolver.class);
        assertNull(links.resolveRoute("https://sample?title=Details", null));
        assertNull(links.resolveRoute("eventapp://unknown?title=Details", null));
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
