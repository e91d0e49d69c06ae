/*
 * Defers producing a value until invoke is called. invoke casts the stored value to the type that
 * its kind expects, so a kind that does not match the value only fails when invoke runs.
 */
package app.fragment

import androidx.fragment.app.o_2
import androidx.lifecycle.j0_2
import app.ui.bind.ViewModelFactory
import app.util.DependencyResolver
import app.util.ServiceLocator
import parameters.ParameterList
import support.Provider
import support.Source

// Several small producers share this class; kind selects which one runs on value.
internal class LazyProvider(
    private val value: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> value as o_2
            1 -> {
                // The value is an optional parameter supplier. A null supplier or a null list
                // yields no arguments, so the factory is requested with an empty ParameterList.
                val args = (value as (() -> List<Any?>?)?)
                    ?.invoke()
                    ?.toTypedArray()
                    ?: emptyArray()
                val parameters = arrayOf(*args)
                DependencyResolver.resolve(
                    ServiceLocator.container().get(ViewModelFactory::class, Unit, ParameterList(*parameters))
                ) as j0_2.b_2
            }
            // Each call wraps the source in a new Snapshot rather than reusing an earlier one.
            2 -> Source.Snapshot<Any?>(value as Source)
            else -> (value as Provider).provide()
        }
    }
}
