/*
 * Resolves a top bar's colours by appending a part name to keys and looking the path up through
 * ServiceLocator.resolveColor. The property forms only forward to the two functions, so every read
 * resolves afresh.
 */
package app.recipe.di

import app.util.ServiceLocator
import com.allevan.lorroren.color.Color

/**
 * The colours a top bar is painted with: [keys] name the bar in the theme's overrides, where the
 * bar's background, foreground and parts (its "title" ...) may be given their own colours; the
 * default colours stand in for what the theme leaves out.
 */
class TopBarColor(
    val keys: List<String>,
    /** The bar's colour where the theme gives a part none: by default the text colour of the content's palette. */
    @JvmField val fallbackColor: Color? = ColorPalette.current.text.primary,
) {
    /**
     * Falls back to the default background primary, never to fallbackColor. For keys
     * ["navigation", "toolbar"] the path read is ["navigation", "toolbar", "background"].
     */
    fun backgroundColor(): Int = ServiceLocator.resolveColor(colorFor("background"), ColorPalette.current.background.primary)

    /**
     * Uses fallbackColor, which the constructor default takes from the text primary current when
     * the bar is built, not at this call. iconTint and argb read this value too.
     */
    fun foregroundColor(): Int = ServiceLocator.resolveColor(colorFor("foreground"), fallbackColor)

    /** The bar's background colour. */
    val backgroundColor: Int get() = backgroundColor()

    /** The colour the bar's icons are tinted with: its foreground. */
    val iconTint: Int get() = foregroundColor()

    /** The colour of the bar's title where the theme gives it none. */
    val fallbackTitleColor: Color? get() = fallbackColor

    /** The colour as the drawables tinted with it take it. */
    val argb: Int get() = foregroundColor()

    /** The override keys of a part of the bar. */
    fun colorFor(part: String): List<String> = keys + part
}
