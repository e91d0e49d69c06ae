/*
 * Starts the app, opens the editorial link for the "editorial.guide" page and waits for a
 * SafeWebView in the activity's decor view. It then checks the last URL the web view loaded: a
 * file URL to the page's localized HTML file, which must exist on disk.
 */
package app.editorial;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.rootview.RootViewState;
import app.webview.WebViewTest;

import com.allevan.lorroren.webview.ui.SafeWebView;

import java.io.File;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;

/** The editorial page: the content's page file for the app's locale, shown in the web view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class EditorialPageTest {
    @Test
    public void aLinkShowsTheLocalizedPageFileOfTheContent() throws Exception {
        // RootViewState.currentFragment is static, so it stays set between tests. It is cleared
        // before the start and again in the finally block, so each test begins from the root
        // screen.
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            app.openLink("eventapp://editorial?page=editorial.guide");
            // The web view appears only after the link is handled, so the test polls instead of
            // looking right away.
            app.waitUntil(() -> WebViewTest.webView(app.activity().getWindow().getDecorView()) != null);
            SafeWebView webView = WebViewTest.webView(app.activity().getWindow().getDecorView());
            String url = shadowOf(webView).getLastLoadedUrl();
            assertNotNull(url);
            // The expected path ends with the page name after its "editorial." prefix, followed by
            // the "-en" locale suffix and ".html".
            assertTrue(url, url.startsWith("file:") && url.endsWith("/lorroRen/editorialPage/guide-en.html"));
            // Converting through URI checks that the loaded URL points at a real file, not just a
            // well-formed name.
            assertTrue(url, new File(new URI(url)).exists());
        } finally {
            // The activity is taken through pause, stop and destroy, so no started app leaks into
            // the next test.
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
