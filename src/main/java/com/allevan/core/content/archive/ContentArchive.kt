package com.allevan.core.content.archive

import app.serializers.FileSerializer
import java.io.File
import kotlinx.serialization.Serializable

/**
 * Location of an archive with the secret needed to open it.
 *
 * @param file File.
 * @param secret Secret needed to use the content archive.
 */
@Serializable
public class ContentArchive(
    @Serializable(with = FileSerializer::class)
    public val file: File,
    public val secret: String,
) {

    /**
     * Two archives are equal only when both file and secret match. The same file with a different
     * secret is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContentArchive

        if (file != other.file) return false
        if (secret != other.secret) return false

        return true
    }

    override fun hashCode(): Int {
        var result = file.hashCode()
        result = 31 * result + secret.hashCode()
        return result
    }

    /**
     * The secret is left out, so printing or logging an archive never shows it.
     */
    override fun toString(): String {
        return "${ContentArchive::class.simpleName}(file=$file)"
    }
}
