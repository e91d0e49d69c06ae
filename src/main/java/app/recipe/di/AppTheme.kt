package app.recipe.di

/** Key paths into the theme's overrides (colours, text styles). */
object AppTheme {
    @JvmField
    val colors = Keys(emptyList())

    /** The key path [path]; [keys] gives the path of one of its keys. */
    class Keys(private val path: List<String>) {
        fun keys(vararg keys: String): List<String> = path + keys

        fun keyPath(vararg keys: String): List<String> = keys(*keys)

        fun child(key: String): Keys = Keys(path + key)
    }
}
