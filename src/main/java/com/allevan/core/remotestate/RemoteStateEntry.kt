package com.allevan.core.remotestate

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A model representing a remote state entry.
 *
 * @param key   The key of this entry;
 * @param value A serialized value for this entry, or null;
 * @param domain The domain of the state
 * @param isUrgent Indicates whether this entry is urgent.
 */
@Serializable
public open class RemoteStateEntry(
    public val key: String,
    public val value: JsonElement?,
    public val domain: Domain = Domain.PROJECT,
    public val isUrgent: Boolean,
) {

    /**
     * Constants serialize by name, so renaming one breaks existing data; an entry without a domain
     * decodes as PROJECT.
     */
    public enum class Domain {
        APP,

        PROJECT,
    }
}
