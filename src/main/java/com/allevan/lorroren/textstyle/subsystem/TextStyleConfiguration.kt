package com.allevan.lorroren.textstyle.subsystem

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import layout.EncodedLayoutData

/**
 * The text styles recipe's config: themes by name ("defaultTheme" is the one the app uses), each
 * with a style per kind of text (the kind's default where it gives none) and [Theme.override], a tree of keys (a screen, a part of it...)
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
        val default: TextStyle = TextStyle(emptyList()),
        @JvmField
        val title: Title = Title(),
        @JvmField
        val headline: Headline = Headline(),
        @JvmField
        val body: Body = Body(),
        @JvmField
        val caption: Caption = Caption(),
        @JvmField
        val footnote: Footnote = Footnote(),
    )

    @Serializable
    data class Title(
        @JvmField val large: TextStyle = TextStyle(emptyList()),
        @JvmField val l: TextStyle = TextStyle(emptyList()),
        @JvmField val m: TextStyle = TextStyle(emptyList()),
        @JvmField val s: TextStyle = TextStyle(emptyList()),
        @JvmField val xs: TextStyle = TextStyle(emptyList()),
    )

    @Serializable
    data class Headline(
        @JvmField val l: TextStyle = TextStyle(emptyList()),
        @JvmField val m: TextStyle = TextStyle(emptyList()),
        @JvmField val s: TextStyle = TextStyle(emptyList()),
    )

    @Serializable
    data class Body(
        @JvmField val xl: TextStyle = TextStyle(emptyList()),
        @JvmField val l: TextStyle = TextStyle(emptyList()),
        @JvmField val m: TextStyle = TextStyle(emptyList()),
        @JvmField val s: TextStyle = TextStyle(emptyList()),
        @JvmField val xs: TextStyle = TextStyle(emptyList()),
    )

    @Serializable
    data class Caption(
        @JvmField val l: TextStyle = TextStyle(emptyList()),
        @JvmField val s: TextStyle = TextStyle(emptyList()),
    )

    @Serializable
    data class Footnote(
        @JvmField val l: TextStyle = TextStyle(emptyList()),
        @JvmField val s: TextStyle = TextStyle(emptyList()),
    )
}
