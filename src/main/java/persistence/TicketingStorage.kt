/*
 * Gives the values in a project's calrerel scope as ScopedValue wrappers: four login strings, an
 * API address and a ticket list. Each accessor asks a shared StoredValueDelegate for the value of
 * this scope under a Keys property, passed as a reference, so its value of 0 is not read in this
 * file. Strings and tickets share one writer that stores JSON text, or "null" for null. Tickets
 * are read through a TicketLoader.
 */
package persistence

import app.localstorage.BaseScope
import app.localstorage.ProjectScope
import app.localstorage.PropertyOwnerKey
import app.localstorage.StorageBackend
import app.localstorage.StorageFactory
import app.localstorage.StoredValue
import app.localstorage.StoredValueDelegate
import app.localstorage.ValueSelector
import app.calrerel.TicketLoader
import app.util.ServiceLocator
import com.allevan.ticketing.models.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlin.reflect.KProperty

/**
 * The project's "calrerel" scope: the member's login and the tickets last fetched. The ticketing
 * provider, the login and the logged-in condition read it under their own names: the session is
 * the login token, the credentials are the login data, the cache is the member's Basic login.
 */
class CalrerelScope(project: ProjectScope) : BaseScope("calrerel", project) {
    /**
     * Each call wraps what the delegate returns for this scope and property in a new ScopedValue;
     * nothing is cached here.
     */
    fun loginToken(): ScopedValue<String?> = string(Keys::loginToken)
    fun loginData(): ScopedValue<String?> = string(Keys::loginData)
    fun login(): ScopedValue<String?> = string(Keys::login)
    fun password(): ScopedValue<String?> = string(Keys::password)

    /** The API the magic link was asked from, where its time-token is verified. */
    fun apiUrl(): ScopedValue<String?> = string(Keys::apiUrl)

    /**
     * session and credentials go through the same Keys properties as loginToken and loginData, so
     * each pair reads and writes one stored value.
     */
    val session: ScopedValue<String?> get() = loginToken()
    val credentials: ScopedValue<String?> get() = loginData()
    /**
     * Uses the ticketList delegate, so the tickets load through a TicketLoader and are written as
     * one JSON array.
     */
    val tickets: ScopedValue<List<Ticket>?> get() = ScopedValue(ticketList.getValue(this, Keys::tickets))

    private fun string(property: KProperty<*>): ScopedValue<String?> = ScopedValue(strings.getValue(this, property))

    /** Clears the member's Basic login; [mask] and [key] name no part of it that is kept. */
    fun invalidate(mask: Int, key: String?) {
        login().set(null)
        password().set(null)
    }

    /** The stored keys, by their names. */
    private object Keys {
        val loginToken = 0
        val loginData = 0
        val login = 0
        val password = 0
        val apiUrl = 0
        val tickets = 0
    }

    private companion object {
        /**
         * One delegate for every string key of every scope: a null default, a StorageFactory over
         * ValueSelector.INSTANCE, and a String writer.
         */
        val strings = StoredValueDelegate<String?>(null, StorageFactory(ValueSelector.INSTANCE, null), writer(String.serializer()))

        /** The tickets are kept as one JSON list. */
        val ticketList = StoredValueDelegate<List<Ticket>?>(
            null,
            { key: Any?, storage: Any? ->
                TicketLoader(key as PropertyOwnerKey, storage as StorageBackend, ValueSelector.INSTANCE, null)
            },
            writer(ListSerializer(Ticket.serializer())),
        )

        /** Writes a value as JSON under its key; null ("null") removes it. */
        fun <T : Any> writer(serializer: KSerializer<T>) = { key: Any?, storage: Any? ->
            { value: T? ->
                (storage as StorageBackend).put(
                    key as PropertyOwnerKey,
                    if (value == null) "null" else ServiceLocator.get<Json>().encodeToString(serializer, value),
                )
            }
        }
    }
}

/** A stored value under the names its callers read and write it by. */
class ScopedValue<T>(val store: StoredValue<T>) {
    /**
     * get, set, value and commit all read or write the same store.value.
     */
    fun get(): T = store.value

    fun set(value: T) {
        store.value = value
    }

    var value: T
        get() = store.value
        set(value) {
            store.value = value
        }

    /** The value as an editor: [commit] writes it. */
    fun edit(): ScopedValue<T> = this

    /**
     * Same as set; edit returns this, so edit().commit(v) writes at once.
     */
    fun commit(value: T) = set(value)

    /**
     * state and flow are one MutableStateFlow; flow only narrows its type to read-only.
     */
    val state: MutableStateFlow<T> get() = store.state
    val flow: Flow<T> get() = store.state
}

/**
 * Both extensions build a new CalrerelScope on each read, over the same calrerel scope of the
 * project.
 */
val ProjectScope.ticketingStorage: CalrerelScope get() = CalrerelScope(this)
val ProjectScope.ticketingCache: CalrerelScope get() = CalrerelScope(this)
