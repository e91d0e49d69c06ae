/*
 * A binding starts Unresolved; once its value is made, a Resolved holds it, null included.
 */
package app.container

import app.dependency.ArgumentsHolder
import app.resolver.BindingResolver

/** A registered factory with its lifetime; a singleton keeps its value in [state] once made. */
class Binding<T>(val lifetime: BindingType, val factory: (BindingResolver, ArgumentsHolder) -> T) {
    /**
     * Volatile, so a state stored by one thread is seen by the others.
     */
    @Volatile
    var state: State = Unresolved

    sealed interface State

    object Unresolved : State

    class Resolved(val value: Any?) : State
}
