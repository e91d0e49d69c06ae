package com.allevan.lorroren.textstyle.subsystem

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import layout.EncodedLayoutData

/**
 * The text styles recipe's config: themes by name ("defaultTheme" is the one the app uses), each
 * with a style per kind of text and [Theme.override], a tree of keys (a screen, a part of it...)
 * whose leaves are styles.
 */
@Serializable
data class TextStyleConfiguration(
    @JvmField
    val themes: Map<String, Theme>,
) : EncodedLayoutData<TextStyleConfiguration> {

    /** A text style: the fonts to try in order, size and line height in sp, colour ("#RRGGBB"). */
    @Serializable
    data class TextStyle @JvmOverloads constructor(
        @JvmField
        val fonts: List<Font>,
        @JvmField
        val size: Float? = null,
        @JvmField
        val lineHeight: Float? = null,
        @JvmField
        val color: String? = null,
    ) {
        @Serializable
        data class Font(
            @JvmField
            val name: String,
        )
    }

    @Serializable
    data class Theme(
        @JvmField
        val defaultSet: DefaultSet,
        @JvmField
        val override: JsonObject? = null,
    )

    @Serializable
    data class DefaultSet(
        @JvmField
        val default: TextStyle,
        @JvmField
        val title: Title,
        @JvmField
        val headline: Headline,
        @JvmField
        val body: Body,
        @JvmField
        val caption: Caption,
        @JvmField
        val footnote: Footnote,
    )

    @Serializable
    data class Title(
        @JvmField val large: TextStyle,
        @JvmField val l: TextStyle,
        @JvmField val m: TextStyle,
        @JvmField val s: TextStyle,
        @JvmField val xs: TextStyle,
    )

    @Serializable
    data class Headline(
        @JvmField val l: TextStyle,
        @JvmField val m: TextStyle,
        @JvmField val s: TextStyle,
    )

    @Serializable
    data class Body(
        @JvmField val xl: TextStyle,
        @JvmField val l: TextStyle,
        @JvmField val m: TextStyle,
        @JvmField val s: TextStyle,
        @JvmField val xs: TextStyle,
    )

    @Serializable
    data class Caption(
        @JvmField val l: TextStyle,
        @JvmField val s: TextStyle,
    )

    @Serializable
    data class Footnote(
        @JvmField val l: TextStyle,
        @JvmField val s: TextStyle,
    )
}
