package app.util

import com.allevan.lorroren.color.Color

/** Resolves colours by key path under the name the links collection calls it by. */
object ColorResolver {
    /** The colour the content's theme gives at [keys], else [fallback] for the current light or dark mode. */
    @JvmStatic
    fun resolve(from: Any?, keys: List<String>, fallback: Color?): Int = ColorResolverKt.resolve(from, keys, fallback)
}
