/*
 * Holds a version and schema number pair with value equality, so two instances with the same
 * numbers compare and hash alike.
 */
package com.allevan.core.content.archive

import kotlinx.serialization.Serializable

/**
 * Helper class to store the version and schema.
 */
@Serializable
public class VersionConfiguration(
    public val version: Int,

    public val schema: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VersionConfiguration

        if (version != other.version) return false
        if (schema != other.schema) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two numbers as 31 * version + schema, e.g. version 2 and schema 3 give 65.
        var result = version
        result = 31 * result + schema
        return result
    }

    override fun toString(): String {
        return "VersionConfiguration(version=$version, schema=$schema)"
    }
}
