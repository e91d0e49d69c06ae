/*
 * Forwards to ClassHierarchy, so a class never matches itself, only its proper subtypes.
 */
package app.ui.switchmap

import kotlin.reflect.KClass

/** ClassHierarchy.isSubclassOf under the name the metrics plugin's key filter calls it by. */
object SwitchMatcher {
    @JvmStatic
    fun matches(type: KClass<*>, base: KClass<*>): Boolean = ClassHierarchy.isSubclassOf(type, base)
}
