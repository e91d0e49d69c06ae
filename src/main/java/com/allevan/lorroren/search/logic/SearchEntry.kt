package com.allevan.lorroren.search.logic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Represents a general search entry.
 */
@Serializable
public data class SearchEntry(
    /**
     * A list of terms representing this search entry.
     */
    public val matches: List<String>,
    /**
     * @see ViewData
     */
    @JvmField public val viewData: ViewData,
) : JsonEncodable<SearchEntry> {

    /**
     * Hands JsonEncodable the generated serializer for this class.
     */
    override val kSerializer: KSerializer<SearchEntry>
        get() = serializer()

    /**
     * The data needed to display a result row to the user.
     *
     * Specific implementations may have different shape depending on the data source.
     */
    @Serializable
    public sealed class ViewData {
        /**
         * A normalized version of the title, used for matching. Usually implemented by calling lowercase().
         */
        public abstract val normalizedTitle: String

        /**
         * A link to an internal destination.
         */
        public abstract val routeLink: String

        // Encoded inside a sealed hierarchy, so the class's serial name is written with each
        // value; renaming or moving this class breaks decoding of stored entries.
        @Serializable
        public data class TitleSubtitle(
            @JvmField public val title: String,
            @JvmField public val subtitle: String?,
            @JvmField public val image: String?,
            public override val routeLink: String,
        ) : ViewData() {
            /**
             * Computed on each read and has no backing field, so it is never written into the
             * encoded data; "Main Stage" matches as "main stage".
             */
            override val normalizedTitle: String
                get() = title.lowercase()
        }
    }

}
