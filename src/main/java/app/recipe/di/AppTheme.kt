package app.recipe.di

/** Key paths into the theme's overrides (colours, text styles). */
object AppTheme {
    @JvmField
    val colors = Keys(emptyList())

    /** The colours of a screen's parts, by key path: its rows (item), headers, texts and top bar. */
    @JvmField
    val palette = Palette(emptyList())

    class Palette(private val path: List<String>) {
        val item = Part(path + "item")
        val header = Part(path + "header")
        val colors = Part(path)

        fun backgroundColor(): Int = app.util.ServiceLocator.resolveColor(path + "background", ColorPalette.current.background.primary)

        /** The top bar's colours. */
        fun header(): TopBarColor = TopBarColor(path + "topBar")
    }

    class Part(private val path: List<String>) {
        fun colorsFor(key: String): List<String> = path + key

        fun keysFor(key: String): List<String> = path + key

        /** The part's background as a tint: its "pressed" colour while pressed, else its "background". */
        fun background(): android.content.res.ColorStateList = android.content.res.ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(
                app.util.ServiceLocator.resolveColor(path + "pressed", ColorPalette.current.container.secondary),
                app.util.ServiceLocator.resolveColor(path + "background", ColorPalette.current.background.primary),
            ),
        )
    }

    /** The key path [path]; [keys] gives the path of one of its keys. */
    class Keys(private val path: List<String>) {
        fun keys(vararg keys: String): List<String> = path + keys

        fun keyPath(vararg keys: String): List<String> = keys(*keys)

        fun child(key: String): Keys = Keys(path + key)
    }
}
