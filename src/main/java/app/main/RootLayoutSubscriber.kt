package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RootLayoutSubscriber(
    private val activity: KibaMainActivity,
) {

    // Observes the root fragment off the main thread and shows each one on the main thread.
    suspend fun subscribe() = withContext(Dispatchers.Default) {
        activity.settings
            .observeFragment(
                fragmentManager = activity.supportFragmentManager,
                initial = activity.supportFragmentManager.fragments.isNotEmpty(),
            )
            .collect { fragment ->
                withContext(Dispatchers.Main) {
                    // Fragment transactions need the main thread, so only the showing step
                    // switches there while collection stays on Default.
                    activity.showRootFragment(fragment)
                }
            }

    }
}
