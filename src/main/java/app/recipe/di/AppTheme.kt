/*
 * Builds the theme's colour lookups as key paths. Each class holds a List<String> prefix and
 * appends keys to it, and colour getters pass the full path to ServiceLocator.resolveColor with a
 * fallback taken from ColorPalette.current. Keys, Palette and Part cover screens, parts and
 * widgets; TopBarColor and ThemeColor turn a path into colours; the AppTheme object roots the
 * paths at fixed prefixes such as "screen" or "widgets". A @JvmField path is built only once, but
 * every colour is resolved again on each call, so results follow whatever the locator and the
 * default colours give at that moment.
 */
package app.recipe.di

import app.util.ServiceLocator
import com.allevan.lorroren.color.DefaultColors

/** Key paths into the theme's overrides (colours, text styles). */
object AppTheme {
    /** The theme as the screens read it now (AppTheme.current.backgroundColor ...). */
    @JvmStatic
    val current: AppTheme get() = this

    /** The screens' background colour. */
    val backgroundColor: Int get() = colors.background

    /** The colours of the floating navigation controls (back, close) over a full-screen view. */
    val navigationStyle: TopBarColor get() = colors.child("navigation").toolbar

    /**
     * The root Keys has an empty path, so backgroundColor above resolves the key path
     * ["background"] and navigationStyle gives a TopBarColor over ["navigation", "toolbar"]. The
     * getters above read this field only when called, after the object's fields are set, so
     * declaring it after them does no harm.
     */
    @JvmField
    val colors = Keys(emptyList())

    /** The colours of a screen's parts, by key path: its rows (item), headers, texts and top bar. */
    @JvmField
    val palette = Palette(emptyList())

    /** The colours of a whole screen (its background and status bar). */
    @JvmField
    val screen = Palette(listOf("screen"))

    /** The colours of the screens' navigation bar (their top bar). */
    @JvmField
    val navigationBar = Palette(listOf("navigationBar"))

    /** The colours of the filter selector's rows and titles, by key. */
    @JvmField
    val styles = ColorPalette(listOf("filterSelector"))

    /** The colours of the widgets of a widget collection, each under its key. */
    @JvmField
    val widgets = Widgets()

    /** The colours the widgets share (an image collection's labels and shadows), under the key "widgets". */
    @JvmField
    val base = Base()

    class Base {
        // Rooted at ["widgets"], so colorPalette.colorFor("shadow") gives ["widgets", "shadow"].
        val colorPalette = Keys(listOf("widgets"))
    }

    class Widgets {
        val cardAd = Keys(listOf("widgets", "cardAd"))

        @JvmField
        val jaltaVia = JaltaViaStyle(listOf("widgets", "jaltaVia"))

        /** The links collection's colours: its texts, and its buttons' [button]. */
        class JaltaViaStyle(path: List<String>) : ColorPalette(path) {
            // Extends the parent path by "button", so AppTheme.widgets.jaltaVia.button sits at
            // ["widgets", "jaltaVia", "button"].
            @JvmField
            val button = ButtonColors(path + "button")
        }

        /** A button's colours; its background falls back on the accent colour. */
        class ButtonColors(path: List<String>) : ColorPalette(path) {
            /**
             * Built once per ButtonColors, but the lambda runs on every toColor() call. So
             * jaltaVia.button.background resolves ["widgets", "jaltaVia", "button", "background"]
             * and falls back to the accent primary of the defaults current at that moment.
             */
            @JvmField
            val background = color("background") { it.accent.primary }
        }
    }

    class Palette(private val path: List<String>) {
        /**
         * Three Parts share one prefix: for screen, item is ["screen", "item"], header is
         * ["screen", "header"] and colors is the bare ["screen"]. The property header is a Part,
         * while header() returns a TopBarColor over path + "topBar"; Kotlin tells them apart by
         * the call parentheses.
         */
        val item = Part(path + "item")
        val header = Part(path + "header")
        val colors = Part(path)

        /**
         * Resolves path + "background" on each call. For navigationBar that is ["navigationBar",
         * "background"], with the default background primary when the theme sets none.
         */
        fun backgroundColor(): Int = app.util.ServiceLocator.resolveColor(path + "background", ColorPalette.current.background.primary)

        /** The top bar's colours. */
        fun header(): TopBarColor = TopBarColor(path + "topBar")

        /** The status bar of the default colours. */
        fun statusBar(): DefaultColors.StatusBar = ColorPalette.current.statusBar

        /** The colours of a top bar at this key path. */
        fun toolbarColors(): TopBarColor = TopBarColor(path + "toolbar")

        /** Colour key paths of a part; [tint] gives its controls' colours, checked or not. */
        class ColorSet(private val path: List<String>) {
            // Plain concatenation with no lookup: get("x") on a ColorSet over ["filterSelector"]
            // gives ["filterSelector", "x"].
            fun get(key: String): List<String> = path + key

            // AppTheme.styles.colors.tint.tintList() reads ["filterSelector", "tint", "checked"]
            // and ["filterSelector", "tint", "unchecked"].
            @JvmField
            val tint = Part(path + "tint")
        }
    }

    class Part(private val path: List<String>) {
        /**
         * colorsFor and keysFor are the same concatenation under two names; neither resolves a
         * colour.
         */
        fun colorsFor(key: String): List<String> = path + key

        fun keysFor(key: String): List<String> = path + key

        /** The part's background as a tint: its "pressed" colour while pressed, else its "background". */
        /** The part's tint: its "checked" colour while checked, else its "unchecked" one. */
        fun tintList(): android.content.res.ColorStateList = android.content.res.ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(
                app.util.ServiceLocator.resolveColor(path + "checked", ColorPalette.current.accent.primary),
                app.util.ServiceLocator.resolveColor(path + "unchecked", ColorPalette.current.text.secondary),
            ),
        )

        /**
         * The pressed state set comes before the empty one because ColorStateList picks the first
         * set a view's state matches, and the empty set matches every state. Swapped, the pressed
         * colour would never show. For palette.item the keys are ["item", "pressed"] and ["item",
         * "background"].
         */
        fun background(): android.content.res.ColorStateList = android.content.res.ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(
                app.util.ServiceLocator.resolveColor(path + "pressed", ColorPalette.current.container.secondary),
                app.util.ServiceLocator.resolveColor(path + "background", ColorPalette.current.background.primary),
            ),
        )
    }

    /** The colour at the key path [path], else [fallback] of the default colours: as an ARGB value or a tint. */
    class ThemeColor(private val path: List<String>, private val fallback: () -> com.allevan.lorroren.color.Color?) {
        /**
         * Calls fallback() each time, so the fallback comes from the defaults current at the call,
         * not those at construction.
         */
        fun toColor(): Int = ServiceLocator.resolveColor(path, fallback())

        /**
         * toArgb and toColorStateList only forward to toColor and toStateList.
         */
        fun toArgb(): Int = toColor()

        /**
         * valueOf makes a list with one colour for every state, so unlike Part's lists it does not
         * change when a view is pressed or checked.
         */
        fun toStateList(): android.content.res.ColorStateList = android.content.res.ColorStateList.valueOf(toColor())

        fun toColorStateList(): android.content.res.ColorStateList = toStateList()
    }

    /** The key path [path]; [keys] gives the path of one of its keys. */
    open class Keys(private val path: List<String>) {
        /**
         * Appends the vararg array to the path and returns a new list; keys() with no arguments
         * returns a copy of the path itself.
         */
        fun keys(vararg keys: String): List<String> = path + keys

        /** The key path of the colour [key] here, under each name the screens give it. */
        fun colorFor(key: String): List<String> = keys(key)

        /**
         * keysFor, tokens and named, like colorFor, are keys(key) under other names.
         */
        fun keysFor(key: String): List<String> = keys(key)

        fun tokens(key: String): List<String> = keys(key)

        fun named(key: String): List<String> = keys(key)

        /** The background colour here, else the default background. */
        fun backgroundColor(): Int = background

        /** The status bar here: the default colours' one. */
        fun statusBarStyle(): DefaultColors.StatusBar = statusBar

        /** The colours of the top bar here. */
        fun toolbarColors(): TopBarColor = toolbar

        /** The colours of the parts of the screens, each under its key. */
        val oneDayDatePicker: Keys get() = child("oneDayDatePicker")
        val dynamicDatePicker: Keys get() = child("dynamicDatePicker")
        val emptySchedule: Keys get() = child("emptySchedule")

        /**
         * keyPath and colorKeys spread their array back into keys with *, so several keys are
         * appended in the order given.
         */
        fun keyPath(vararg keys: String): List<String> = keys(*keys)

        /**
         * Makes a new Keys on every call, so the getters built on it (oneDayDatePicker, palette,
         * header, input) allocate each time they are read. For example, colors.header.input has
         * the path ["header", "input"].
         */
        fun child(key: String): Keys = Keys(path + key)

        /** The status bar of the default colours. */
        val statusBar: DefaultColors.StatusBar get() = ColorPalette.current.statusBar

        /** The background colour the theme gives at this key path, else the default background. */
        val background: Int get() = ServiceLocator.resolveColor(keys("background"), ColorPalette.current.background.primary)

        /** The colours of the top bar at this key path. */
        val toolbar: TopBarColor get() = TopBarColor(keys("toolbar"))

        /** The palette's keys: the colours of parts that several screens share (borders, shadows ...). */
        val palette: Keys get() = child("palette")

        fun colorKeys(vararg keys: String): List<String> = keys(*keys)

        /** The colour tinted icons (of a top bar ...) take at this key path. */
        val tintColor: TopBarColor get() = TopBarColor(keys("tint"))

        /** The keys of a screen's header (the search box's bar) and of an input field in it. */
        val header: Keys get() = child("header")

        /**
         * Chained after header, as in colors.header.input.iconTint(), it resolves ["header",
         * "input", "iconTint"] and falls back to the default secondary text colour.
         */
        val input: Keys get() = child("input")

        /** The tint of the icons at this key path (an input field's search and clear icons). */
        fun iconTint(): Int = ServiceLocator.resolveColor(keys("iconTint"), ColorPalette.current.text.secondary)
    }
}
