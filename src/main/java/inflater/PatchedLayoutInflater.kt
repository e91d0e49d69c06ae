/*
 * A layout inflater that keeps its own type when cloned for another context, plus a reflective
 * handle to the platform field holding the constructor arguments. The field is looked up on first
 * use of the lazy value and cached after that; if the platform lacks the field, getDeclaredField
 * throws NoSuchFieldException on that access.
 */
package inflater

import android.content.Context
import android.view.LayoutInflater
import java.lang.reflect.Field

/**
 * A plain LayoutInflater on a given context, whose constructor arguments (the platform's private
 * mConstructorArgs) can be reached through constructorArgsField.
 */
class PatchedLayoutInflater(context: Context) : LayoutInflater(context) {

    override fun cloneInContext(newContext: Context): LayoutInflater = PatchedLayoutInflater(newContext)

    companion object {
        val constructorArgsField: Lazy<Field> = lazy {
            LayoutInflater::class.java.getDeclaredField("mConstructorArgs").apply { isAccessible = true }
        }
    }
}
