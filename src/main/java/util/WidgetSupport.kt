@file:JvmName("WidgetSupport")

package util

import androidx.fragment.app.Fragment
import app.util.ServiceLocator
import com.allevan.lorroren.color.Color
import localization.LocalizationService

/** The text of the localization key in the user's locales; the key itself when none has it. */
fun LocalizationService.localize(key: String): String = ServiceLocator.localize(this, key)

/** The colour the theme overrides at the key path, else [fallback]; [resolver] is what the caller resolves from. */
fun resolveColor(resolver: Any?, keys: List<String>, fallback: Color?): Int = ServiceLocator.resolveColor(keys, fallback)

/** The screen a widget's image is loaded for: the fragment that shows the widget. */
fun resolveOrigin(origin: Fragment): Fragment = origin
