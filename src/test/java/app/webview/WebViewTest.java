package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.rootview.RootViewState;

import com.allevan.lorroren.webview.ui.SafeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;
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
            new AppStorage(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage).registrationId().setValue("R 7");
            app.openLink("eventapp://webpage");
            app.waitUntil(() -> webView(app.activity().getWindow().getDecorView()) != null);
            SafeWebView webView = webView(app.activity().getWindow().getDecorView());
            assertEquals("http://localhost:8792/pages/en/visitor.html?attendee=R+7", shadowOf(webView).getLastLoadedUrl());
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    public static SafeWebView webView(View view) {
        if (view instanceof SafeWebView && view.isAttachedToWindow()) {
            return (SafeWebView) view;
        }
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
