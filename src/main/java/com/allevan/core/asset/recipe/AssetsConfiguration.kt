/*
 * Serializable data for the assets recipe: a project name, the set of files to fetch, and the two
 * image format variants. Because Asset is a data class in a Set, two assets with equal url and
 * name count once, while the same url under two names is kept twice.
 */
package com.allevan.core.asset.recipe

import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

/** The assets recipe's config: the files of [project] to download into its assets folder. */
@Serializable
data class AssetsConfiguration(
    @JvmField
    val project: String,
    @JvmField
    val assets: Set<Asset> = emptySet(),
) : EncodedLayoutData<AssetsConfiguration>

/** A file to download from [url], kept under [name]. */
@Serializable
data class Asset(
    @JvmField
    val url: String,
    @JvmField
    val name: String? = null,
) {
    /** The forms an image asset is asked for in: as it is, or as a small preview. */
    class Format {
        enum class FormatVariant { ORIGINAL, THUMBNAIL }

        /** The variants under the name the image collection asks for them by. */
        object Variant {
            @JvmField val ORIGINAL = FormatVariant.ORIGINAL
            @JvmField val THUMBNAIL = FormatVariant.THUMBNAIL
        }
    }
}
