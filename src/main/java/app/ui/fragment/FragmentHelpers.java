package app.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;

import app.util.ServiceLocator;

/** Helpers of the app's screens. */
public final class FragmentHelpers {
    private FragmentHelpers() {
    }

    /** Whether the app shows in dark mode (the night mode of the application's configuration). */
    public static boolean isDarkMode() {
        Context context = ServiceLocator.appContext();
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
