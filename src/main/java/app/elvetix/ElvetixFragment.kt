/*
 * Drives the scanner screen. The arguments carry the layout data as JSON so it survives
 * re-creation; onViewCreated localizes texts, hides the success sheet and hooks the decoder to
 * QrCodeHandler; onResume starts the camera preview and onPause stops it. Check-in start and
 * success run their suspend steps on lifecycleScope, and scanAgain resets the sheet and restarts
 * the preview. binding is lateinit, so methods that touch it must run only after onViewCreated.
 */
package app.elvetix

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.deeplink.DeepLinkResolver
import app.localization.translator
import app.navigation.redirect.RedirectionHashProvider
import app.panels.PermissionGateway
import app.util.ServiceLocator
import codescanner.CodeScanner
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.elvetix.ElvetixLayoutData
import com.allevan.starwarscelebration.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The QR check-in scanner: the camera (with its permission), a scanned deep link opens its screen,
 * a scanned module id is checked in, with a success sheet or an error over the camera.
 */
class ElvetixFragment() : Fragment(R.layout.elvetix_fragment), RedirectionHashProvider {

    /**
     * Encodes the data with the container's Json into the arguments Bundle; the no-argument
     * constructor remains for the system to re-create the fragment, and layoutData decodes the
     * same string back.
     */
    internal constructor(data: ElvetixLayoutData) : this() {
        arguments = Bundle().apply { putString(LAYOUT_DATA, ServiceLocator.get<Json>().encodeToString(ElvetixLayoutData.serializer(), data)) }
    }

    /** The ElvetixLayoutData of the screen. */
    val layoutData: Any by lazy {
        // Decoded on first use; requireArguments and !! throw if the fragment was created without
        // this constructor's arguments.
        ServiceLocator.get<Json>().decodeFromString(ElvetixLayoutData.serializer(), requireArguments().getString(LAYOUT_DATA)!!)
    }

    val checkInController: CheckInController by lazy {
        CheckInController(CheckInClient(ServiceLocator.get()), ServiceLocator.get<PermissionGateway>(),
            ServiceLocator.translator, ServiceLocator.get())
    }

    lateinit var binding: ElvetixBinding
    val codeScanner = CodeScanner()
    var cameraStarted = false
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun getRedirectionHash(): RedirectionHash = (layoutData as ElvetixLayoutData).redirectionHash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ElvetixBinding(view)
        val localizer = checkInController.localizer
        binding.cameraViewSwitcher.errorTv.text = localizer.localized("pelvalia.elvetix.checkin.error")
        binding.permissionLayout.text.text = localizer.localized("pelvalia.elvetix.scanner.popup.description")
        binding.successTitle.text = localizer.localized("pelvalia.elvetix.checkin.success")
        binding.scanAgain.text = localizer.localized("pelvalia.elvetix.scan_again")
        // Starting hidden with isHideable true keeps the sheet off screen until a check-in
        // succeeds; scanAgain hides it the same way.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.successSheet).apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        val successPage = (layoutData as ElvetixLayoutData).successPage
        // Without a success page the redirection button is GONE and gets no listener.
        binding.successRedirection.visibility = if (successPage != null) View.VISIBLE else View.GONE
        if (successPage != null) {
            binding.successRedirection.text = localizer.localized(successPage.redirectionTitle)
            binding.successRedirection.setOnClickListener {
                ServiceLocator.get<navigation.Navigator>().navigate(successPage.redirectionUrl, this)
            }
        }
        binding.scanAgain.setOnClickListener { scanAgain() }
        val handler = QrCodeHandler(ServiceLocator.get<DeepLinkResolver>(), fd.Navigator.Of(ServiceLocator.get<navigation.Navigator>()))
        @Suppress("UNCHECKED_CAST")
        handler.setAction(QrTextHandler(this) as Function1<in f7.n_2, kotlin.Unit>)
        codeScanner.setDecodeCallback(handler)
    }

    override fun onResume() {
        super.onResume()
        // Launched on the view lifecycle scope, so the start is cancelled if the view is destroyed
        // first; it runs on every resume because onPause stops the preview.
        viewLifecycleOwner.lifecycleScope.launch { StartCameraPreviewCoroutine(this@ElvetixFragment).invokeSuspend() }
    }

    override fun onPause() {
        codeScanner.stopPreview()
        super.onPause()
    }

    fun setScanViewVisibility(visibility: Int) {
        binding.cameraViewSwitcher.scanOverlay.visibility = visibility
    }

    fun onCheckInStart() {
        lifecycleScope.launch { CheckInStartSuspend(this@ElvetixFragment, null).invokeSuspend(Unit) }
    }

    fun showCheckInSuccess() {
        binding.successSheet.visibility = View.VISIBLE
        lifecycleScope.launch { CheckInSuccessSuspend(this@ElvetixFragment, null).invokeSuspend(Unit) }
    }

    /** Hides the success sheet and scans again. */
    private fun scanAgain() {
        // Both steps undo showCheckInSuccess, which made the sheet VISIBLE; the preview restarts
        // only if it is not already active.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        binding.successSheet.visibility = View.GONE
        setScanViewVisibility(View.VISIBLE)
        if (!codeScanner.isPreviewActive()) codeScanner.startPreview()
    }

    fun fadeOut(view: View, duration: Long) {
        // withEndAction runs only after the fade finishes: the view then leaves the layout and its
        // alpha returns to 1, so a later VISIBLE shows it fully opaque.
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }
    }

    private companion object {
        const val LAYOUT_DATA = "layoutData"
    }
}
