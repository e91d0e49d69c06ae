/*
 * Decides whether the camera preview may run and switches the screen to match. The first call
 * marks the camera as started and requests CAMERA permission with a localized rationale panel,
 * while later calls only check whether it is granted. When granted, it starts the preview if idle,
 * tracks the scan screen and brings the camera layout forward; otherwise it tracks the permission
 * screen and shows the permission layout.
 */
package app.elvetix

import android.Manifest
import androidx.constraintlayout.widget.ConstraintLayout
import com.allevan.pelvalia.elvetix.ElvetixLayoutData
import app.analytics.screen.ScreenTracking
import navigation.Screen
import app.util.FeatureUtils
import app.panels.RationalePanelConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

internal class StartCameraPreviewCoroutine(private val fragment: ElvetixFragment) {
    suspend fun invokeSuspend() {
        val startPreview: Boolean
        if (!fragment.cameraStarted) {
            // Set before suspending on the permission request, so a call made while that request
            // is pending takes the isGranted branch instead of prompting again.
            fragment.cameraStarted = true
            val checkInController: CheckInController = fragment.checkInController
            val activity = fragment.activity
            // Without an activity (or a request flow) the permission counts as denied
            val permissionResult: Flow<Boolean> = activity?.let {
                checkInController.permissionGateway.requestPermissions(
                    it,
                    RationalePanelConfig(
                        checkInController.localizer.localized("pelvalia.elvetix.scanner.popup.title"),
                        checkInController.localizer.localized("pelvalia.elvetix.scanner.popup.description"),
                        checkInController.localizer.localized("permissions.rationale_dialog.positive_button")
                    ),
                    null,
                    Manifest.permission.CAMERA
                )
            } ?: flowOf(false)
            // Only the first emitted answer is used; with no activity, the flowOf(false) fallback
            // yields false.
            startPreview = permissionResult.first()
        } else {
            startPreview = fragment.checkInController.permissionGateway.isGranted(Manifest.permission.CAMERA)
        }
        if (startPreview) {
            if (!fragment.codeScanner.isPreviewActive()) fragment.codeScanner.startPreview()
            FeatureUtils.trackEvent(
                FeatureUtils.core(),
                ScreenTracking(
                    Screen(
                        (fragment.layoutData as ElvetixLayoutData).analytics.name,
                        "pelvalia_fan_scan"
                    )
                )
            )
            // showPrevious is relied on to move from the permission layout back to the camera
            // layout.
            if (fragment.binding.contentSwitcher.currentView != fragment.binding.cameraViewSwitcher.cameraLayout) {
                fragment.binding.contentSwitcher.showPrevious()
                return
            }
            return
        }
        // Reached when permission is missing.
        FeatureUtils.trackEvent(
            FeatureUtils.core(),
            ScreenTracking(
                Screen(
                    (fragment.layoutData as ElvetixLayoutData).analytics.name + " Permissions",
                    "pelvalia_fan_scan_permission"
                )
            )
        )
        // showNext is relied on to move from the camera layout to the permission layout; nothing
        // changes if that layout is already shown.
        if (fragment.binding.contentSwitcher.currentView != fragment.binding.permissionLayout.container as ConstraintLayout) {
            fragment.binding.contentSwitcher.showNext()
        }
    }
}
