/*
 * Keeps factory bindings keyed by created type and tag, and turns them into instances on request:
 * transient bindings build a new object on every resolve, while singleton bindings build once and
 * then return the cached value. bind writes the registrations map under the write lock, and
 * resolve and filter read it under the read lock. Creating a singleton for the first time is
 * serialized on its own binding. Assemblies passed to register fill in bindings once each and are
 * remembered in loadedAssemblies until reloadAssemblies checks them and clears the set.
 */
package app.container

import app.dependency.ArgumentsHolder
import app.dependency.Registrar
import app.di2.Assembly
import app.di2.AssemblyHolder
import app.logging.DiLogger
import app.logging.LogLevel
import app.resolver.BindingResolver
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.reflect.KClass

/**
 * A Dependency Injection (DI) container that stores bindings in a map.
 */
class DependencyContainer(logger: DiLogger?, size: Int) : Registrar, BindingResolver {
    /**
     * Logging is off: the constructor arguments are not used.
     */
    val logger: DiLogger? = null

    /**
     * A read-write lock (allows multiple readers but only one writer).
     */
    val lock = ReentrantReadWriteLock()

    /**
     * A map of binding keys to their registrations.
     */
    val registrations = mutableMapOf<BindingKey, Binding<*>>()
    /**
     * Remembers which assemblies have already run their register step, in insertion order, so
     * repeated register calls skip them.
     */
    public val loadedAssemblies = LinkedHashSet<AssemblyHolder>()

    public companion object {

    }

    override fun <T : Any> bind(
        createdType: KClass<T>,
        lifetime: BindingType,
        tag: Any,
        factory: (BindingResolver, ArgumentsHolder) -> T
    ): BindingKey {

        // The same type with the same tag maps to the same key, so a later bind replaces the
        // earlier binding in the map.
        val key = BindingKey(createdType, tag)

        logger?.log(LogLevel.DEBUG, "Bind $key with lifetime $lifetime.", "DI")

        val binding = Binding(lifetime, factory)

        with(lock.readLock()) read@{
            // A ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so read holds
            // this thread owns (when it owns no write hold) are released first; e.g. two read
            // holds means two unlocks, then the write lock, then two re-locks. With a write hold
            // present the count is 0 and the write lock is simply re-entered.
            val holdCount = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
            repeat(holdCount) { unlock() }

            with(lock.writeLock()) {
                lock()

                try {
                    registrations[key] = binding
                } finally {
                    // Read holds are restored while the write lock is still held (a downgrade,
                    // which the lock permits), so the caller gets back exactly the holds it had.
                    repeat(holdCount) { this@read.lock() }
                    unlock()
                }
            }
        }

        return key
    }

    override fun <T : Any> resolve(
        createdType: KClass<T>,
        tag: Any,
        args: ArgumentsHolder
    ): Pair<BindingKey, T?> {

        val key = BindingKey(createdType, tag)

        // Asking for Registrar returns the container itself without any lookup, so no binding is
        // needed for it.
        @Suppress("UNCHECKED_CAST")

        if (createdType == Registrar::class) {
            return Pair(key, this as T)
        }

        var entry: T? = null

        with(lock.readLock()) {
            // Read the binding data under a read lock
            lock()

            // The lock covers only the map lookup; an unknown key returns the key with a null
            // instance instead of throwing.
            @Suppress("UNCHECKED_CAST")
            val binding = try {
                registrations[key] as Binding<T>?
            } finally {
                unlock()
            } ?: return Pair(key, null)

            logger?.log(LogLevel.DEBUG, "Resolve $key with lifetime ${binding.lifetime}.", "DI")

            // The factory gets this container so it can resolve its own dependencies, and it runs
            // after the read lock is released, so a factory may also call bind.
            val createInstance: () -> T = {
                binding.factory(this@DependencyContainer, args)
            }

            // An already resolved singleton is returned here without taking the binding's monitor.
            @Suppress("UNCHECKED_CAST")
            entry = when (val currentState = binding.state) {
                is Binding.Resolved -> currentState.value as T
                is Binding.Unresolved -> when (binding.lifetime) {
                    // Transient instances are never stored, so each resolve calls the factory
                    // again.
                    BindingType.TRANSIENT -> {
                        createInstance()
                    }
                    BindingType.SINGLETON -> {
                        // The state is read again inside the monitor, so when two threads race on
                        // the first resolve, only the first builds the instance and the second
                        // returns it.
                        synchronized(binding) {
                            when (val state = binding.state) {
                                is Binding.Resolved -> state.value as T
                                is Binding.Unresolved -> {
                                    logger?.log(
                                        LogLevel.DEBUG,
                                        "Resolve singleton $key for the first time.",
                                        "DI",
                                    )

                                    // Storing Resolved makes every later resolve of this key take
                                    // the cached branch.
                                    createInstance()
                                        .also { binding.state = Binding.Resolved(it) }
                                }
                            }
                        }
                    }
                }
            }
        }

        return Pair(key, entry)
    }

    /**
     * An assembly counts as loaded when the set already holds an equal AssemblyHolder; otherwise
     * its bindings are added first and the holder is recorded after that.
     */
    override fun register(vararg assemblies: Assembly) {
        assemblies.forEach { assembly ->
            val holder = AssemblyHolder(assembly)
            if (!loadedAssemblies.contains(holder)) {
                assembly.register(this)
                loadedAssemblies.add(AssemblyHolder(assembly))
            }
        }
    }

    /**
     * Registers any assemblies not loaded yet, lets every loaded assembly check itself against
     * this container, then empties the set so the next register call runs each assembly again.
     */
    public fun reloadAssemblies(assemblies: List<Assembly>) {
        val assemblyArray = assemblies.toTypedArray()
        register(*assemblyArray)
        loadedAssemblies.forEach { holder ->
            holder.assembly.checkResolver(this)
        }
        loadedAssemblies.clear()
    }

    /**
     * The predicate runs while the read lock is held, and the result is a separate list, so later
     * bind calls do not change it.
     */
    override fun filter(predicate: (BindingKey) -> Boolean): List<BindingKey> = with(lock.readLock()) {
        lock()

        try {
            registrations.keys
                .filter(predicate)
        } finally {
            unlock()
        }
    }
}
