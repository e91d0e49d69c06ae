/*
 * Hosts feature layouts inside a bottom-sheet dialog that opens fully expanded and is not left
 * half-expanded. The view comes from a view binding whose root holds the container for pushed
 * fragments, and a background colour from the arguments tints its rounded background. Every push
 * or pop of a layout expands the sheet again, since its content height may have changed.
 */
package app.ui.fragment

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.features.FeatureLayoutHost
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.allevan.lorroren.databinding.BottomSheetDialogFragmentContainerBinding
import com.allevan.lorroren.ui.viewBinding
import com.allevan.starwarscelebration.R

class BottomSheetContainerFragment : BottomSheetDialogFragment(), FeatureLayoutHost<BottomSheetContainerFragment> {
    private val binding by viewBinding(BottomSheetDialogFragmentContainerBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The background is replaced only when arguments exist; a missing colour key reads as 0.
        arguments?.let {
            val backgroundColor = it.getInt(
                "EXTRA_BACKGROUND_COLOR"
            )
            binding.root.background = resources.getDrawable(
                R.drawable.bottom_sheet_rounded_background,
                null
            )
            binding.root.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)

        // The behaviour is set up on show, when the dialog's sheet view can be looked up.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet!!)

            // With skipCollapsed and a zero peek height, the sheet has no visible collapsed
            // resting state.
            behaviour.skipCollapsed = true
            behaviour.peekHeight = 0

            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A settle at half-expanded is turned back into fully expanded.
                    if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }

        return dialog
    }

    /**
     * Pushed fragments go into this holder view inside the binding's layout.
     */
    override fun getContainerId(): Int = R.id.bottom_sheet_fragment_holder

    override fun pushLayout(fragment: Fragment) {
        super.pushLayout(fragment)
        y0()
    }

    override fun popLayout(fragment: Fragment) {
        super.popLayout(fragment)
        y0()
    }

    /**
     * Matches the style passed to BottomSheetDialog in onCreateDialog.
     */
    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    /** Opens the sheet fully again once the layout it holds has changed (and with it the sheet's height). */
    private fun y0() {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object
}
