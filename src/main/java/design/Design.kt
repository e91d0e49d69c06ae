/*
 * Top-level entry points that route theme, colour and text-style lookups to ColorPalette and
 * ServiceLocator, and give a lifecycle owner's coroutine scope.
 */
package design

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.recipe.di.ColorPalette
import app.util.ServiceLocator
import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.DefaultColors
import kotlinx.coroutines.CoroutineScope
import textstyle.TextStyle

/** The default colours of the current theme (light or dark). */
fun currentTheme(): DefaultColors = ColorPalette.current

/** The colour at the key path [keys], else [fallback] of [theme]. */
@Suppress("UNUSED_PARAMETER")
fun resolveColor(theme: DefaultColors, keys: List<String>, fallback: Color?): Int = ServiceLocator.resolveColor(keys, fallback)

/**
 * Styles this TextView through ServiceLocator; as a view change, it belongs on the main thread.
 */
fun TextView.applyTextStyle(style: TextStyle) = ServiceLocator.applyTextStyle(this, style)

/** The scope of [owner]'s lifecycle: what runs in it stops when the owner is destroyed. */
fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
