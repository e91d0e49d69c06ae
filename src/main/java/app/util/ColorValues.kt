package app.util

import app.ui.fragment.FragmentHelpers
import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.DefaultColors

/** The colour a group of the theme paints with: its primary one. */
val DefaultColors.Group.color: Color? get() = primary

/** The colour as painted in the mode the app shows; transparent when there is none. */
val Color?.color: Int get() = this?.resolve(FragmentHelpers.isDarkMode()) ?: android.graphics.Color.TRANSPARENT
