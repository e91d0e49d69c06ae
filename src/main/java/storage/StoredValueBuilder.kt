/*
 * Holds a stored value so that it can be passed along through of and returned unchanged by build.
 */
package storage

import app.localstorage.StoredValue

/** Hands on a stored value that a scope's property gives (the delegate's read), as the conditions take it. */
class StoredValueBuilder<T> private constructor(private val value: StoredValue<T>) {
    fun build(): StoredValue<T> = value

    companion object {
        /**
         * The constructor is private, so of is the only way to create one.
         */
        @JvmStatic
        fun <T> of(value: StoredValue<T>): StoredValueBuilder<T> = StoredValueBuilder(value)
    }
}
