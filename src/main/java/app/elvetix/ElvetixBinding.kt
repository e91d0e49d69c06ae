/*
 * Looks up the scanner screen's views once from the inflated root and groups them into camera
 * views, permission views, progress and the success sheet with its buttons. Every lookup ends in
 * !!, so constructing it throws if the layout lacks any of these ids; ElvetixFragment builds it in
 * onViewCreated.
 */
package app.elvetix

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewAnimator
import com.allevan.starwarscelebration.R

/** The views of elvetix_fragment that the scanner screen reads. */
class ElvetixBinding(val root: View) {
    /** Switches between the camera layout (first) and the permission layout. */
    val contentSwitcher: ViewAnimator = root.findViewById<ViewAnimator>(R.id.elvetix_content_switcher)!!
    /**
     * Holds the camera layout, its scan overlay and the error square with its text, all found
     * under the same root.
     */
    val cameraViewSwitcher = CameraViews(root)
    val permissionLayout = PermissionViews(root)
    val content = ContentViews(root)
    /**
     * The view ElvetixFragment attaches a BottomSheetBehavior to and hides again in scanAgain.
     */
    val successSheet: View = root.findViewById<View>(R.id.elvetix_success_sheet)!!
    val successTitle: TextView = root.findViewById<TextView>(R.id.elvetix_success_title)!!
    val successRedirection: Button = root.findViewById<Button>(R.id.elvetix_success_redirection)!!
    val scanAgain: Button = root.findViewById<Button>(R.id.elvetix_scan_again)!!

    class CameraViews(root: View) {
        val cameraLayout: View = root.findViewById<View>(R.id.elvetix_camera_layout)!!
        val scanOverlay: View = root.findViewById<View>(R.id.elvetix_scan_overlay)!!
        val errorSquare: View = root.findViewById<View>(R.id.elvetix_error_square)!!
        val errorTv: TextView = root.findViewById<TextView>(R.id.elvetix_error)!!
    }

    class PermissionViews(root: View) {
        val container: View = root.findViewById<View>(R.id.elvetix_permission_container)!!
        val text: TextView = root.findViewById<TextView>(R.id.elvetix_permission_text)!!
    }

    class ContentViews(root: View) {
        @JvmField
        val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.elvetix_progress)!!
    }
}
