/*
 * Wraps one Robolectric ActivityController of MainActivity and gives tests user-level steps on it.
 * Every step finds views in the front window only, acts, then settles: it idles the main looper in
 * rounds with short real sleeps, so work the app sends to background threads can finish and post
 * its results back. waitUntil does the same until a condition holds or a 30 second wall-clock
 * limit passes, and each failure prints screen(), the shown texts of all windows with their view
 * ids. Tests end by pausing, stopping and destroying controller themselves.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.elvetix.ElvetixFragment;

import com.allevan.app.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the real app under Robolectric as a user would: starts MainActivity (with a deep link when
 * given), waits for the screen to settle, taps, types, goes back and opens links, and shows what the
 * screen holds.
 */
public final class AppDriver {
    /**
     * Real milliseconds, measured with System.currentTimeMillis, not Robolectric's clock.
     */
    private static final long TIMEOUT_MS = 30_000;

    public final ActivityController<MainActivity> controller;

    private AppDriver(ActivityController<MainActivity> controller) {
        this.controller = controller;
    }

    /** Starts the app as the launcher does, or with a deep link's VIEW intent. */
    public static AppDriver start(String link) {
        // A null link gives the launcher's MAIN intent; any other string is parsed into a VIEW
        // intent's data.
        Intent intent = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return start(intent);
    }

    /** Starts the app with the intent, as a tapped notification's pending intent does. */
    public static AppDriver start(Intent intent) {
        // A device has been up for a while when the app starts: its clock since boot (which the safe clicks
        // measure their one second from) is past the first seconds that Robolectric's starts in.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1));
        // setup() takes the activity through create, start and resume; the wait then holds until
        // isFirstScreenUp does, and settle lets work started with the first screen land.
        AppDriver driver = new AppDriver(Robolectric.buildActivity(MainActivity.class, intent).setup());
        driver.waitUntil(driver::isFirstScreenUp);
        driver.settle();
        return driver;
    }

    public MainActivity activity() {
        return controller.get();
    }

    /** The loading overlay is gone once the root feature is shown. */
    public boolean isLoadingShown() {
        return activity().getBinding().root.getVisibility() == View.VISIBLE;
    }

    private boolean isFirstScreenUp() {
        return !isLoadingShown();
    }

    /** Runs the main looper, and lets the app's background work go on, until the condition holds. */
    public void waitUntil(java.util.function.BooleanSupplier condition) {
        // The condition is tested after every idle, so one already true returns after a single
        // pass, and the deadline is checked only after a false test; each round sleeps 20 ms of
        // real time for the app's other threads.
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The app did not get there within " + TIMEOUT_MS + " ms:\n" + screen());
            }
            sleep(20);
        }
    }

    /** Lets background work that a step started finish and its results reach the screen. */
    public void settle() {
        // Ten rounds of idle and a 30 ms sleep, about 300 ms in all, then a last idle so whatever
        // was posted during the final sleep also runs.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void tap(String target) {
        View view = find(target);
        // A missing target fails with the screen dump rather than a NullPointerException.
        if (view == null) {
            throw new AssertionError("Nothing to tap for " + target + " on:\n" + screen());
        }
        // A touch goes to the nearest clickable view that holds the target, as on a device.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // The click goes to the first clickable ancestor, or to the topmost view, whose parent is
        // not a View, when none is clickable.
        view.performClick();
        settle();
    }

    public void type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) {
            throw new AssertionError("No field " + id + " on:\n" + screen());
        }
        // The field is focused before its text is set, as a user's typing would be; setText
        // replaces any earlier text.
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    /** The back key, as the system hands it to the window in front: a dialog (a bottom sheet) that shows, else the activity. */
    public void back() {
        // Only the front-most showing dialog gets the key; the activity gets it only while none
        // shows.
        android.app.Dialog dialog = shownDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            activity().onBackPressed();
        }
        settle();
    }

    /** The dialog in front of the activity (a bottom sheet, an alert), or null while none shows. */
    public static android.app.Dialog shownDialog() {
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Scanned from the end of Robolectric's list of shown dialogs, skipping those that no
        // longer show; null when none does.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The windows on screen, from back to front: the activity's, then those of the dialogs that show over it. */
    private View[] windows() {
        java.util.List<View> windows = new java.util.ArrayList<>();
        // The activity's decor is always first, so the array is never empty and frontWindow always
        // has a window.
        windows.add(activity().getWindow().getDecorView());
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        return windows.toArray(new View[0]);
    }

    /** The user leaves the app and comes back to it: the activity is paused and resumed. */
    public void resume() {
        // Pause then resume, without stop, so onPause and onResume run again on the same activity.
        controller.pause().resume();
        settle();
    }

    /** Opens a deep link in the running app, as the system hands it to the single-top activity. */
    public void openLink(String link) {
        // newIntent hands the VIEW intent to the running activity rather than starting a new one.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        settle();
    }

    /**
     * The page's script calls the bridge {@code name.method} of the shown web view with the text, on the web view's
     * script thread (the bridge hands its work to the main thread itself).
     */
    public void callBridge(String nameAndMethod, String text) throws Exception {
        // Only the front window is searched, so a web view under a dialog is not used.
        WebView webView = (WebView) find(frontWindow(), view -> view instanceof WebView);
        if (webView == null) {
            throw new AssertionError("No web view shows for the bridge " + nameAndMethod + " on:\n" + screen());
        }
        // The name is split at the first dot: Page.send gives bridge Page and method send; without
        // a dot no bridge is looked up and the next check fails.
        int dot = nameAndMethod.indexOf('.');
        Object bridge = dot < 0 ? null : shadowOf(webView).getJavascriptInterface(nameAndMethod.substring(0, dot));
        if (bridge == null) {
            throw new AssertionError("The shown web view has no bridge " + (dot < 0 ? nameAndMethod : nameAndMethod.substring(0, dot)));
        }
        Method method;
        try {
            // The method must take a single String and carry @JavascriptInterface, the two things
            // a page's script needs to reach it.
            method = bridge.getClass().getMethod(nameAndMethod.substring(dot + 1), String.class);
        } catch (NoSuchMethodException e) {
            method = null;
        }
        if (method == null || !method.isAnnotationPresent(JavascriptInterface.class)) {
            throw new AssertionError("The bridge " + nameAndMethod.substring(0, dot) + " offers the page no method "
                    + nameAndMethod.substring(dot + 1) + "(text)");
        }
        Method call = method;
        // A one-slot array carries the failure out of the lambda; an InvocationTargetException is
        // unwrapped to what the bridge method itself threw.
        Throwable[] thrown = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                call.invoke(bridge, text);
            } catch (InvocationTargetException e) {
                thrown[0] = e.getCause();
            } catch (Exception e) {
                thrown[0] = e;
            }
        }, "JavaBridge");
        script.start();
        // join makes the call synchronous, so anything the bridge posted to the main thread is
        // already queued when settle runs.
        script.join();
        if (thrown[0] != null) {
            throw new AssertionError("The bridge " + nameAndMethod + " threw " + thrown[0], thrown[0]);
        }
        settle();
    }

    /** The camera of the shown check-in scanner decodes the text, as a scanned QR code. */
    public void scan(String text) {
        // Idled first, so a scanner fragment whose transaction is still pending is in place before
        // it is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        ElvetixFragment scanner = shownScanner();
        if (scanner == null) {
            throw new AssertionError("No scanner shows to scan " + text + " on:\n" + screen());
        }
        // decoded returns false while the camera is not scanning, which fails the step instead of
        // dropping the code.
        if (!scanner.getCodeScanner().decoded(text)) {
            throw new AssertionError("The scanner shows, but its camera is not scanning, on:\n" + screen());
        }
        settle();
    }

    /** The check-in scanner that shows, or null. */
    public ElvetixFragment shownScanner() {
        return shownScanner(activity().getSupportFragmentManager());
    }

    private static ElvetixFragment shownScanner(FragmentManager manager) {
        // Depth-first over each manager's fragments in list order: a fragment counts only when
        // resumed with a shown view, and only added fragments have their child fragments searched.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ElvetixFragment && fragment.isResumed() && fragment.getView() != null && fragment.getView().isShown()) {
                return (ElvetixFragment) fragment;
            }
            ElvetixFragment child = fragment.isAdded() ? shownScanner(fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** A shown view whose text is the target, or whose id is the target's @name. */
    public View find(String target) {
        // What a tap on a dialog's button posted (its dismissal) is done before the next touch.
        shadowOf(Looper.getMainLooper()).idle();
        // A target beginning with @ is compared with the resource entry name of each view's id;
        // anything else must equal a TextView's whole text, so a substring does not match.
        return find(frontWindow(), view -> target.startsWith("@") ? target.substring(1).equals(idName(view))
                : view instanceof TextView && target.contentEquals(((TextView) view).getText()));
    }

    /** Only the window in front takes touches. */
    private View frontWindow() {
        View[] windows = windows();
        return windows[windows.length - 1];
    }

    /** The shown view that the test holds for, the front-most first. */
    private static View find(View view, java.util.function.Predicate<View> test) {
        // A view that does not show ends the search of its whole subtree.
        if (!view.isShown()) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, as the later child draws over the earlier;
            // the parent itself is tested before its children.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the screen shows: each shown text, with the id of its view. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        // Windows go from back to front and children in order, the reverse of find's order.
        for (View window : windows()) {
            describe(window, out);
        }
        return out.length() == 0 ? "(no text shown)\n" : out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            // A web view draws nothing here; what it was handed is the address it was last told to load.
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            String id = idName(view);
            out.append("[web] ").append(url == null ? "(nothing loaded)" : url).append(id == null ? "" : "  @" + id).append('\n');
            // The cookie line appears only when the cookie manager holds cookies for that address.
            String cookie = url == null ? null : CookieManager.getInstance().getCookie(url);
            if (cookie != null) {
                out.append("[cookie] ").append(cookie).append('\n');
            }
            return;
        }
        // Empty texts are left out; an EditText is marked [field], and a view with a resource id
        // gets @name after its text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = idName(view);
            out.append(view instanceof EditText ? "[field] " : "").append(((TextView) view).getText())
                    .append(id == null ? "" : "  @" + id).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    private static String idName(View view) {
        // Ids a view generates for itself (a radio group's buttons) name no resource.
        if (view.getId() == View.NO_ID || view.getId() < 0x01000000) {
            return null;
        }
        // An id that still names no resource throws NotFoundException, which also gives null.
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Draws the window into a PNG file. */
    public void savePng(File file) throws IOException {
        View root = activity().getWindow().getDecorView();
        // At least 1 by 1, as Bitmap.createBitmap rejects a zero width or height, which a decor
        // view not yet laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // All windows draw at the canvas origin, dialogs after the activity, so they cover it as
        // on screen.
        for (View window : windows()) {
            window.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the thread keeps it, and the waiting loops go on.
            Thread.currentThread().interrupt();
        }
    }
}
