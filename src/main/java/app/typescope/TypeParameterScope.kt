/*
 * Acts as a no-argument function that recomputes a bound on each call from values gathered off a
 * type parameter, using a scope label that names that parameter.
 */
package app.typescope

import androidx.appcompat.widget.k_2
import app.typescope.g_2

class TypeParameterScope(
    private val typeParameter: g_2.b
) : () -> Any {

    override fun invoke() = computeIntersectionType()

    fun computeIntersectionType(): Any {
        val scopePath = "Scope for type parameter ${typeParameter.`val$t`.e()}"
        val types = typeParameter.`this$0`.k().map { it.A() }.let { k_2.t(it) }
        // No values gives a preset value, one value is used as is, and several are combined under
        // the scope label.
        val bound: ok.i_2 = when (types.size) {
            0 -> ok.i_2.b_2.b
            1 -> types[0]
            else -> ok.b_2(scopePath, types.toTypedArray())
        }
        return if (types.t > 1) ok.n_2(scopePath, bound) else bound
    }
}
