package app.ui.switchmap

import kotlin.reflect.KClass

/** Class relations of binding keys. */
object ClassHierarchy {
    /** Whether [type] is a proper subclass (or sub-interface) of [base]. */
    @JvmStatic
    fun isSubclassOf(type: KClass<*>, base: KClass<*>): Boolean = type != base && base.java.isAssignableFrom(type.java)
}
