/*
 * Declares one delegated StoredValue<Set<Long>> in the scope; joinToString writes it as "[3,7]",
 * decodeIds reads it back, and scheduleIds() returns it.
 */
package app.localstorage

/**
 * Local storage scope "mySchedule": the ids of the schedule items the user added to My Schedule,
 * stored as a JSON array of numbers (an empty set while nothing is stored).
 */
class MyScheduleScope(parent: Scope) : BaseScope("mySchedule", parent) {

    private val scheduleIds: StoredValue<Set<Long>> by StoredValueDelegate<Set<Long>>(
        null,
        { key: PropertyOwnerKey, storage: StorageBackend -> { decodeIds(storage.get(key)) } },
        { key: PropertyOwnerKey, storage: StorageBackend -> { ids: Set<Long> -> storage.put(key, ids.joinToString(",", "[", "]")) } },
    )

    fun scheduleIds(): StoredValue<Set<Long>> = scheduleIds

    private companion object {
        /**
         * "[3, 7, x]" gives {3, 7}; unreadable entries are dropped, and null or "[]" gives an
         * empty set.
         */
        fun decodeIds(stored: String?): Set<Long> =
            stored?.trim()?.removePrefix("[")?.removeSuffix("]")?.split(",")
                ?.mapNotNull { it.trim().toLongOrNull() }?.toSet() ?: emptySet()
    }
}
