/*
 * Swaps the scan overlay for the check-in error overlay, fades it out after two seconds and then
 * restarts the camera preview if it stopped; it touches views, so callers run it on the main
 * thread.
 */
package app.elvetix

import android.view.View
import kotlinx.coroutines.delay

internal class CheckInFailureCoroutine(private val fragment: ElvetixFragment) {
    suspend fun invokeSuspend() {
        fragment.binding.cameraViewSwitcher.errorTv.visibility = View.VISIBLE
        fragment.binding.cameraViewSwitcher.errorSquare.visibility = View.VISIBLE
        fragment.binding.cameraViewSwitcher.scanOverlay.visibility = View.GONE
        delay(2000L)
        fragment.fadeOut(fragment.binding.cameraViewSwitcher.errorTv, 1000L)
        fragment.fadeOut(fragment.binding.cameraViewSwitcher.errorSquare, 1000L)
        delay(1000L)
        if (!fragment.codeScanner.isPreviewActive()) {
            fragment.codeScanner.startPreview()
        }
    }
}
