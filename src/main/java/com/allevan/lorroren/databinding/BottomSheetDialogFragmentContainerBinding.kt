package com.allevan.lorroren.databinding

/** The bottom sheet container's views (layout bottom_sheet_dialog_fragment_container), as BottomSheetBinding binds them. */
typealias BottomSheetDialogFragmentContainerBinding = app.ui.bindings.BottomSheetBinding
