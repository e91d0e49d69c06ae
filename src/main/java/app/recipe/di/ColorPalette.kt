/*
 * Holds a key-path prefix from which a module's colour keys are built and turned into ThemeColor
 * lookups. A companion reads the default colours from the ColorThemeProvider in ServiceLocator.
 * Nothing caches those defaults: current, and every snapshot class built from it (DefaultPalette,
 * Scheme, Defaults), asks the locator again each time it is read. The snapshot classes copy groups
 * or single colours into fields at construction, so one instance keeps the values it was built
 * with.
 */
package app.recipe.di

import app.colors.ColorThemeProvider
import app.util.ServiceLocator
import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.DefaultColors

/**
 * The default colours of the applied theme; an instance is one palette of a module's colours,
 * whose colours the theme overrides under the palette's key path.
 */
open class ColorPalette(private val keyPath: List<String> = emptyList()) {

    /** The colour used where the theme overrides none. */
    @JvmField
    val fallbackColor: FallbackColor = FallbackColor(0xFF9E9E9E.toInt())

    /** The key path of the palette's colour named [name]. */
    fun getColors(name: String): List<String> = keyPath + name

    /** A colour as an ARGB value. */
    class FallbackColor(@JvmField val value: Int)

    /** The colour key path of [key] in this part of the theme. */
    fun get(key: String): List<String> = keyPath + key

    /**
     * getList, colorNames, get and getColors are one concatenation under four names: for keyPath
     * ["filterSelector"] and key "title", each gives ["filterSelector", "title"].
     */
    fun getList(key: String): List<String> = keyPath + key

    fun colorNames(key: String): List<String> = keyPath + key

    /** The colour at this palette's key [key], else [fallback] of the default colours. */
    fun color(key: String, fallback: (DefaultColors) -> Color?): AppTheme.ThemeColor =
        AppTheme.ThemeColor(keyPath + key) { fallback(current) }

    /**
     * Shares this palette's key path, so colors.tint reaches the tints under the same prefix.
     */
    @JvmField
    val colors = AppTheme.Palette.ColorSet(keyPath)

    /** What the companion answers, under the name the badges' adapter holds it by. */
    open class ColorPaletteCompanion {
        /** The default colours, as BaseFragment asks for them. */
        fun current(): DefaultColors = ServiceLocator.get<ColorThemeProvider>().defaultColors
    }

    /**
     * The companion inherits current() from ColorPaletteCompanion and also declares its own
     * current property. Both ask the provider on each call, so they always agree.
     */
    companion object : ColorPaletteCompanion() {
        @JvmStatic
        val current: DefaultColors
            get() = ServiceLocator.get<ColorThemeProvider>().defaultColors

        /** The default colours, as the timeline's views ask for them. */
        @JvmStatic
        fun defaultColors(): DefaultColors = current

        /** The palette as the collapsing toolbar reads it: its scheme of the default colours. */
        @JvmStatic
        val instance: Companion get() = this

        val scheme: Scheme get() = Scheme(current)

        /** The colours a part falls back on where its theme gives none: the default container colours. */
        @JvmStatic
        fun defaults(): Defaults = Defaults(current)

        /**
         * Same result as defaults(): a new Defaults on every call.
         */
        @JvmStatic
        fun fallback(): Defaults = defaults()

        /** The palette with no key path, with the default colours as the widgets' adapters ask for them. */
        @JvmStatic
        val default: DefaultPalette get() = DefaultPalette(current)
    }

    /** The palette with no key path and the default colours of texts, shadows and icons. */
    class DefaultPalette(colors: DefaultColors) : ColorPalette() {
        /**
         * Copied from the colours given at construction. The palette has an empty key path, so its
         * own color(key) looks up the bare key.
         */
        @JvmField val text: DefaultColors.Group = colors.text
        @JvmField val shadow: DefaultColors.Group = colors.shadow
        @JvmField val icon: DefaultColors.Group = colors.icon
    }

    /** The default colours a toolbar is painted with where its theme gives none. */
    class Scheme(colors: DefaultColors) {
        @JvmField val leadsBackground: Color? = colors.background.primary
        @JvmField val toolbarText: Color? = colors.text.primary
    }

    /** The fallback colours of the default ones. */
    class Defaults(colors: DefaultColors) {
        /**
         * border and outline hold the same group, and fallback and defaults wrap single colours
         * from container, text and accent. So defaults().fallback.color equals
         * defaults().colors.primary.
         */
        @JvmField val colors: DefaultColors.Group = colors.container
        @JvmField val fallback: Fallback = Fallback(colors.container.primary)
        @JvmField val text: Value = Value(colors.text.primary, colors.text.tertiary)
        @JvmField val accent: DefaultColors.Group = colors.accent
        @JvmField val border: DefaultColors.Group = colors.border
        @JvmField val outline: DefaultColors.Group = colors.border
        @JvmField val defaults: Indicators = Indicators(colors.text.primary, colors.accent.primary)
        @JvmField val shadow: DefaultColors.Group = colors.shadow
    }

    /** The default colours of a label and of an activity indicator (the project switching page). */
    class Indicators(@JvmField val label: Color?, @JvmField val activityIndicator: Color?)

    class Fallback(@JvmField val color: Color?)

    /**
     * primary is a second name for value; tertiary is null when only one colour is passed.
     */
    class Value(@JvmField val value: Color?, @JvmField val tertiary: Color? = null) {
        @JvmField val primary: Color? = value
    }
}
