/*
 * Forwards to ClassHierarchy: false for equal classes, true only when type is a proper subtype of
 * base.
 */
package app.ui.switchmap

import kotlin.reflect.KClass

/** ClassHierarchy.isSubclassOf under the name the services' key filter calls it by. */
object TypeChecks {
    @JvmStatic
    fun isSubclassOf(type: KClass<*>, base: KClass<*>): Boolean = ClassHierarchy.isSubclassOf(type, base)
}
