/*
 * Checks the web view feature through the started app. It covers which URL a deep link makes the
 * feature load and how the screen splits later navigations between staying in the view and opening
 * outside the app. The screen and its SafeWebView are found by walking the fragment tree and the
 * view tree. Each test clears the static root fragment before starting. In finally it tears the
 * activity down and clears the root again, so a failed assertion leaves no state for the next
 * test.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.view.ViewGroup;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.rootview.RootViewState;
import app.webview2.WebViewScreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.allevan.lorroren.webview.ui.SafeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;

import java.util.Map;
import storage.AppStorage;

/** The web view feature: the page it loads, after localization and local storage templating. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class WebViewTest {
    @Test
    public void aLinkOpensTheLocalizedPageWithTheStoredRegistration() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            // Stores a registration id containing a space in the project storage that the
            // substitutor reads, before the page is opened.
            new AppStorage(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage).registrationId().setValue("R 7");
            app.openLink("eventapp://webpage");
            // The web view only counts once it is attached, so the test waits for the feature to
            // be laid out.
            app.waitUntil(() -> webView(app.activity().getWindow().getDecorView()) != null);
            SafeWebView webView = webView(app.activity().getWindow().getDecorView());
            // The expected URL carries the stored value with its space form-encoded as a plus,
            // under the en page path that localization chose.
            assertEquals("http://localhost:8792/pages/en/visitor.html?attendee=R+7", shadowOf(webView).getLastLoadedUrl());
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    @Test
    public void pageLinksStayInTheViewOnlyOverHttpsAndAppLinksOpenOutside() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            // The target URL is passed percent-encoded as the url parameter.
            app.openLink("eventapp://webview?url=https%3A%2F%2Fexample.org%2Fpage");
            app.waitUntil(() -> screen(app.activity().getSupportFragmentManager()) != null);
            WebViewScreen screen = screen(app.activity().getSupportFragmentManager());
            SafeWebView webView = webView(screen.requireView());
            assertEquals("https://example.org/page", shadowOf(webView).getLastLoadedUrl());

            // false means the web view keeps handling an https page link itself.
            assertFalse(screen.handleUrlOverride(webView, request("https://example.org/next")));
            // Clears earlier started activities so the next read sees only what this override
            // starts.
            shadowOf(app.activity().getApplication()).clearNextStartedActivities();
            // An app-scheme link is handed out as an ACTION_VIEW intent, and the override reports
            // it as handled.
            assertTrue(screen.handleUrlOverride(webView, request("eventapp://sample?title=A")));
            Intent opened = shadowOf(app.activity().getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("eventapp://sample?title=A", opened.getDataString());
            // Even over https, a PDF link is opened outside the view.
            assertTrue(screen.handleUrlOverride(webView, request("https://example.org/report.pdf")));
            assertEquals("https://example.org/report.pdf", shadowOf(app.activity().getApplication()).getNextStartedActivity().getDataString());
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    private static WebResourceRequest request(String url) {
        // A minimal request that carries only the URL; the other answers describe a main-frame GET
        // from a user gesture with no headers.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static WebViewScreen screen(FragmentManager manager) {
        // Depth-first over the fragment tree: a WebViewScreen counts only once its view exists,
        // and otherwise the search goes on through each fragment's children.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof WebViewScreen && fragment.getView() != null) {
                return (WebViewScreen) fragment;
            }
            WebViewScreen child = screen(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static SafeWebView webView(View view) {
        // Only an attached web view is returned, so the wait keeps polling while the screen is
        // still being set up.
        if (view instanceof SafeWebView && view.isAttachedToWindow()) {
            return (SafeWebView) view;
        }
        // Depth-first through the view hierarchy, where the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SafeWebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
