/*
 * Parses start.args into flag and value pairs, starts the app through AppDriver with the leading
 * link if there is one, then performs each pair with the matching AppDriver call. After the start
 * and after every step, show() saves screen-N.png in start.out and prints the screen's text, N
 * counting from 0 for the start. Any parse error stops the run before the app starts.
 */
package start;


import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (./start): runs the real Application and MainActivity until the first screen
 * is up, prints it and saves it as a PNG, then does each step and prints the screen after it.
 * Steps come in the system property start.args, one per line: --link URI, --tap TEXT|@id,
 * --type @id=TEXT, --js NAME.METHOD=TEXT, --scan TEXT, --back, --resume. Surefire's default run leaves this class out; -Dtest=StartCommand runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {
    @Test
    public void start() throws Exception {
        List<String[]> steps = new ArrayList<>();
        // Flags and values are separate lines: --tap, then Program, then --back gives the pairs
        // [--tap, Program] and [--back, null]; flags are trimmed but values are not, and blank
        // lines are skipped only where a flag is expected.
        String[] words = System.getProperty("start.args", "").split("\n");
        for (int i = 0; i < words.length; i++) {
            String word = words[i].trim();
            if (word.isEmpty()) {
                continue;
            }
            if (word.equals("--back") || word.equals("--resume")) {
                steps.add(new String[] {word, null});
            } else if (i + 1 < words.length && (word.equals("--link") || word.equals("--tap") || word.equals("--type")
                    || word.equals("--js") || word.equals("--scan"))) {
                // The next line is taken as the value; a flag whose value would lie past the last
                // line falls through to the unknown-step error.
                steps.add(new String[] {word, words[++i]});
            } else {
                throw new IllegalArgumentException("Unknown step " + word + "; steps are --link URI, --tap TEXT|@id, --type @id=TEXT, --js NAME.METHOD=TEXT, --scan TEXT, --back, --resume");
            }
        }
        // A link before any other step is the one the app is started with.
        String startLink = !steps.isEmpty() && steps.get(0)[0].equals("--link") ? steps.remove(0)[1] : null;
        // Output defaults to target/start, relative to the working directory.
        File out = new File(System.getProperty("start.out", "target/start"));

        // The start answers no system prompt: the camera is granted, as on a device where the user allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver app = AppDriver.start(startLink);
        show(app, "Started" + (startLink == null ? "" : " with " + startLink), new File(out, "screen-0.png"));
        // n is raised before each file name is built, so the first step writes screen-1 after the
        // start's screen-0.
        int n = 0;
        for (String[] step : steps) {
            switch (step[0]) {
                case "--link":
                    app.openLink(step[1]);
                    break;
                case "--tap":
                    // A user's taps come seconds apart, on a clock that has run since the device
                    // booted (Robolectric's starts near zero), so a debounced control takes the tap.
                    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
                    app.tap(step[1]);
                    break;
                case "--type":
                    // Split at the first =, so the text itself may hold more = signs.
                    int equals = step[1].indexOf('=');
                    app.type(step[1].substring(0, equals), step[1].substring(equals + 1));
                    break;
                case "--js":
                    int bridgeEquals = step[1].indexOf('=');
                    if (bridgeEquals < 0) {
                        throw new IllegalArgumentException("--js takes NAME.METHOD=TEXT, not " + step[1]);
                    }
                    app.callBridge(step[1].substring(0, bridgeEquals), step[1].substring(bridgeEquals + 1));
                    break;
                case "--scan":
                    app.scan(step[1]);
                    break;
                case "--resume":
                    app.resume();
                    break;
                // Only --back reaches default, since parsing admits no other flag.
                default:
                    app.back();
                    break;
            }
            show(app, step[0] + (step[1] == null ? "" : " " + step[1]), new File(out, "screen-" + ++n + ".png"));
        }
    }

    private static void show(AppDriver app, String title, File png) throws Exception {
        // The PNG is written before the text is printed, and the printed header names its path.
        app.savePng(png);
        System.out.println("== " + title + " (" + png.getPath() + ")");
        System.out.print(app.screen());
    }
}
