package app.ui.fragment

import android.content.res.Configuration
import androidx.fragment.app.FragmentOnAttachListener
import app.util.ServiceLocator

object FragmentHelpers {
    /** A listener that, on the first fragment attached to its manager, removes itself and runs the block. */
    @JvmStatic
    fun createOnAttachListener(block: () -> Unit): FragmentOnAttachListener =
        object : FragmentOnAttachListener {
            override fun onAttachFragment(fragmentManager: androidx.fragment.app.FragmentManager, fragment: androidx.fragment.app.Fragment) {
                fragmentManager.removeFragmentOnAttachListener(this)
                block()
            }
        }

    /** Whether the app runs with the night (dark) configuration. */
    @JvmStatic
    fun isDarkMode(): Boolean =
        ServiceLocator.appContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
}
