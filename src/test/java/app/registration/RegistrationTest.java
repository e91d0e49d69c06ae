/*
 * Opens the registration, microsite, survey and device-link features by deep link on a started app
 * and uses Robolectric's WebView shadow to check which page each one loads, depending on whether
 * AppStorage holds a registration id. Each test clears the id first, so every feature starts
 * unregistered. The first test then completes the form through the PTWebView JavaScript interface
 * that the page calls. Teardown destroys the activity and clears the shared RootViewState value
 * even when an assertion fails.
 */
package app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;
import android.webkit.WebView;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.main.StartPathTest;
import app.rootview.RootViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import start.AppDriver;
import start.HostApplication;
import storage.AppStorage;

/** Registration: the form's page tells the app of the registration through its JS bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RegistrationTest {
    @Test
    public void completingTheFormStoresTheIdAndOpensTheOnSuccessFeature() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            AppStorage storage = new AppStorage(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage);
            storage.registrationId().setValue(null);
            app.openLink("eventapp://registration");
            // The web view is found by "@webview" and appears asynchronously, so the test polls
            // for it.
            app.waitUntil(() -> app.find("@webview") != null);
            WebView webView = (WebView) app.find("@webview");
            // With no id stored, the form URL ends with an empty project parameter.
            assertEquals("http://localhost:8791/registration?project=", Shadows.shadowOf(webView).getLastLoadedUrl());

            // The bridge is fetched from the shadow under the interface name the page uses.
            RegistrationBridge bridge = (RegistrationBridge) Shadows.shadowOf(webView).getJavascriptInterface("PTWebView");
            // The payload has the shape the form's page sends on completion: a contact with names
            // and an attendee id.
            bridge.sendDataToPTWebView("{\"contact\":{\"firstName\":\"Ana\",\"lastName\":\"Ruiz\",\"attendee\":{\"id\":\"R-77\"}}}");
            // The id appearing on screen shows that the on-success feature has opened with the
            // contact's data.
            app.waitUntil(() -> app.screen().contains("R-77"));

            // The attendee id from the payload is the value now stored.
            assertEquals("R-77", storage.registrationId().getValue());
            assertTrue(app.screen(), app.screen().contains("Ana"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    @Test
    public void theMicrositeAsksForRegistrationUntilAnIdIsStored() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            AppStorage storage = new AppStorage(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage);
            storage.registrationId().setValue(null);
            // While unregistered, the microsite link loads the registration form instead.
            app.openLink("eventapp://microsite");
            app.waitUntil(() -> app.find("@webview") != null);
            assertEquals("http://localhost:8791/registration?project=", Shadows.shadowOf((WebView) app.find("@webview")).getLastLoadedUrl());

            // Once an id is stored, back closes the form, and the next open loads the microsite
            // with the id as a query parameter.
            storage.registrationId().setValue("R-78");
            app.back();
            app.openLink("eventapp://microsite");
            app.waitUntil(() -> "http://localhost:8791/microsite?registrationId=R-78".equals(
                    Shadows.shadowOf((WebView) app.find("@webview")).getLastLoadedUrl()));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    @Test
    public void theSurveyIsOpenedWithTheAttendeesCookieOnceRegistered() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            AppStorage storage = new AppStorage(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage);
            storage.registrationId().setValue(null);
            // While unregistered, the survey link loads the registration form as well.
            app.openLink("eventapp://survey");
            app.waitUntil(() -> app.find("@webview") != null);
            assertEquals("http://localhost:8791/registration?project=", Shadows.shadowOf((WebView) app.find("@webview")).getLastLoadedUrl());

            storage.registrationId().setValue("R-79");
            app.back();
            app.openLink("eventapp://survey");
            // The cookie is read for the survey URL itself, the page the web view loads.
            String survey = "https://localhost:8791/survey?registrationId=R-79";
            app.waitUntil(() -> survey.equals(Shadows.shadowOf((WebView) app.find("@webview")).getLastLoadedUrl()));
            System.out.println("Survey page: " + survey + ", cookie: " + CookieManager.getInstance().getCookie(survey));
            // The cookie carries the stored id under the name mobile.
            assertEquals("mobile=R-79", CookieManager.getInstance().getCookie(survey));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }

    @Test
    public void theDeviceLinkIsLoadedInTheOpenRegistrationElseTheRegistrationIsPresentedWithIt() {
        RootViewState.currentFragment.setValue(null);
        AppDriver app = AppDriver.start((String) null);
        try {
            new AppStorage(StartPathTest.get(LocalStorageUrlSubstitutor.class).projectStorage).registrationId().setValue(null);
            String link = "http://localhost:8791/registration/link?token=T1";
            // The target URL is encoded as one query parameter, so its own query survives.
            app.openLink("eventapp://linkdevice?url=" + android.net.Uri.encode(link));
            app.waitUntil(() -> app.find("@webview") != null);
            WebView presented = (WebView) app.find("@webview");
            // With no registration open, the link presents a registration web view that loads the
            // link directly.
            assertEquals(link, Shadows.shadowOf(presented).getLastLoadedUrl());

            // A second link, sent while that view is open, must be loaded into the same WebView
            // instance rather than a new one.
            app.openLink("eventapp://linkdevice?url=" + android.net.Uri.encode(link + "2"));
            app.waitUntil(() -> (link + "2").equals(Shadows.shadowOf(presented).getLastLoadedUrl()));
            assertTrue(presented == app.find("@webview"));
        } finally {
            app.controller.pause().stop().destroy();
            RootViewState.currentFragment.setValue(null);
        }
    }
}
