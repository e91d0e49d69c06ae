/*
 * Helpers for swapping fragments and for converting pixels to dp.
 */
package app.ui

import android.content.res.Resources
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows [fragment] in the container [containerId] in place of the one there. */
fun FragmentManager.replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
    // commit runs later, not immediately, and throws if the manager's state is already saved; the
    // replaced fragment is not added to the back stack.
    beginTransaction().replace(containerId, fragment).commit()
}

/** This many pixels in dp, at the display's density. */
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
