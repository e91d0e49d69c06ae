/*
 * A lookup put off until it is called. Every invoke resolves again, so nothing is cached between
 * calls. The params are wrapped in an argument holder, and the resolver's answer is unwrapped by
 * DependencyResolver before it is returned.
 */
package injection

import app.dependency.ArgumentsHolder
import app.util.DependencyResolver
import kotlin.reflect.KClass

/**
 * A lookup put off until it is called: each call resolves [type] under [tag] through [resolver].
 * Its other names (app.container.BindingFactory ... com.allevan.toolkit.di.resolver.LazyResolver)
 * form one chain of subclasses, so a factory made under any of them can be handed on as this.
 */
open class BindingFactory<T : Any>(
    val type: KClass<T>,
    val resolver: resolution.BindingResolver,
    val tag: Any,
) {
    operator fun invoke(vararg params: Any?, tag: Any = this.tag): T =
        DependencyResolver.unwrap(resolver.resolve(type, tag, ArgumentsHolder(*params)))

    fun get(): T = invoke()

    /**
     * Worked cases for getDefault: with mask 2 and tag X, the factory's own tag is used; with mask
     * 0 and tag X, X is used; with mask 0 and a null tag, it falls back to the factory's tag.
     */
    companion object {
        /** The call with its defaults, as Java makes it: bit 2 of mask keeps the factory's tag. */
        @JvmStatic
        fun <T : Any> getDefault(factory: BindingFactory<T>, params: Array<Any?>, tag: Any?, mask: Int): T =
            factory(*params, tag = if (mask and 2 != 0 || tag == null) factory.tag else tag)
    }
}
