/*
 * Each of reset, clear and clearValue calls the next; if none is overridden, all three end in an
 * IllegalStateException naming the class.
 */
package content.config

/**
 * A recipe whose holder is emptied when the applied content no longer carries it. The recipes
 * name the step in several ways; each name hands on to the next.
 */
interface ResettableRecipe {
    fun reset() = clear()

    fun clear() = clearValue()

    fun clearValue(): Unit = throw IllegalStateException("${javaClass.name} cannot be reset")
}
