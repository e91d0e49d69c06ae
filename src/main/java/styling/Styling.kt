package styling

import android.widget.TextView
import app.util.ServiceLocator
import com.allevan.lorroren.color.Color
import textstyle.TextStyle

/** The settings (locale, zone, dark mode) colours and texts are resolved with. */
val dateTimeSettings: ServiceLocator get() = ServiceLocator

/** The colour the theme overrides at the key path, else [fallback], as [settings] resolve it. */
fun resolveColor(settings: ServiceLocator, keys: List<String>, fallback: Color?): Int = settings.resolveColor(keys, fallback)

/** Gives the view the style's typeface, size, line height and colour. */
fun TextView.applyTextStyle(style: TextStyle) = ServiceLocator.applyTextStyle(this, style)
