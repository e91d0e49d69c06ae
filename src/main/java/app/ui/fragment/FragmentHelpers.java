/*
 * Static fragment helpers: a dark-mode check on the application context, and an attach listener
 * that fires once.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import app.util.ServiceLocator;

/** Helpers of the app's screens. */
public final class FragmentHelpers {
    private FragmentHelpers() {
    }

    /** Whether the app shows in dark mode (the night mode of the application's configuration). */
    public static boolean isDarkMode() {
        Context context = ServiceLocator.appContext();
        // Masks uiMode down to its night bits, so both UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED count as light.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** A listener that, on the first fragment attached to its manager, removes itself and runs the block. */
    public static FragmentOnAttachListener createOnAttachListener(kotlin.jvm.functions.Function0<?> block) {
        return new FragmentOnAttachListener() {
            @Override
            public void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
                // Removed before the block runs, so a block that attaches another fragment does
                // not trigger itself again, and a block that throws still never runs twice.
                fragmentManager.removeFragmentOnAttachListener(this);
                block.invoke();
            }
        };
    }
}
