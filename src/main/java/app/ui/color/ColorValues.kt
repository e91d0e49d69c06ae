package app.ui.color

import app.ui.fragment.FragmentHelpers
import com.allevan.lorroren.color.Color

/** This colour as an ARGB value, for the light or dark mode the app shows. */
fun Color.toColorInt(): Int = resolve(FragmentHelpers.isDarkMode())
