/*
 * A fun interface, so a Kotlin lambda that returns T can be passed where a holder is expected.
 */
package inject

/** Hands out the current [T]. */
fun interface ContextHolder<T> {
    fun get(): T
}
