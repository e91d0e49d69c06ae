/*
 * Decoded from the colours config. ColorsConfiguration wraps a ColorTheme, whose DefaultColors
 * hold groups of Color values, while overrides stay raw JSON to be looked up by key later. Every
 * group and colour has a default, so keys left out decode as empty groups and null colours rather
 * than failing.
 */
package com.allevan.lorroren.color

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import layout.EncodedLayoutData

/** The colours recipe's config. */
@Serializable
data class ColorsConfiguration(
    @JvmField
    val colorTheme: ColorTheme,
) : EncodedLayoutData<ColorsConfiguration>

/**
 * The app's colours: the default ones, and [overrides], a tree of keys (a screen, a part of it...)
 * whose leaves are colours ({"light": .., "dark": ..}) or status bar styles.
 */
@Serializable
data class ColorTheme(
    @JvmField
    val defaultColors: DefaultColors,
    @JvmField
    val overrides: JsonObject? = null,
)

/** The colours used where no override names another. */
@Serializable
data class DefaultColors(
    @JvmField
    val background: Group = Group(),
    @JvmField
    val text: Group = Group(),
    @JvmField
    val container: Group = Group(),
    @JvmField
    val accent: Group = Group(),
    @JvmField
    val surface: Group = Group(),
    @JvmField
    val backdrop: Group = Group(),
    @JvmField
    val border: Group = Group(),
    @JvmField
    val shadow: Group = Group(),
    @JvmField
    val icon: Group = Group(),
    @JvmField
    val outline: Outline = Outline(),
    @JvmField
    val statusBar: StatusBar = StatusBar(),
) {
    /** The colours of texts by their role (titles, subtitles). */
    val textColors: TextColors get() = TextColors(text.primary, text.secondary ?: text.primary)

    /**
     * A plain class, not a data class, so two instances with the same colours are not equal. It is
     * built anew on each read of textColors: with text {primary: P} and no secondary, both title
     * and subtitle are P.
     */
    class TextColors(@JvmField val title: Color?, @JvmField val subtitle: Color?)

    /** The colours of the cards' borders and shadows. */
    @Serializable
    data class Outline(
        @JvmField
        val border: Color? = null,
        @JvmField
        val shadow: Color? = null,
    )

    /** The colours of one use, by level. */
    @Serializable
    data class Group(
        @JvmField
        val primary: Color? = null,
        @JvmField
        val secondary: Color? = null,
        @JvmField
        val tertiary: Color? = null,
        /** Texts on a highlighted (accent) background. */
        @JvmField
        val onHighlight: Color? = null,
    ) {
        /** The primary colour under the names the widgets give it (a body text, a standard shadow). */
        @kotlinx.serialization.Transient
        @JvmField
        val body: Color? = primary

        // Like body, this is taken from primary when the Group is built and is left out of
        // serialization. copy(primary = Q) builds a new Group, so both body and standard become Q.
        @kotlinx.serialization.Transient
        @JvmField
        val standard: Color? = primary
    }

    /** The status bar: its background colour and whether its icons are dark or light. */
    @Serializable
    data class StatusBar(
        @JvmField
        val color: Color? = null,
        @JvmField
        val style: Style = Style.DARK,
    ) {
        /**
         * Encoded by constant name, DARK or LIGHT, and a missing style decodes as DARK.
         */
        @Serializable
        enum class Style { DARK, LIGHT }

        /** The style in dark mode and in light mode: the one style the theme gives. */
        val darkStyle: Style get() = style
        val lightStyle: Style get() = style
    }

    /**
     * The same instance as statusBar, under another name.
     */
    val defaultStatusBar: StatusBar get() = statusBar
}

/** A colour override. */
@Serializable
data class OverrideColor(
    @JvmField
    val light: String? = null,
    @JvmField
    val dark: String? = null,
)

/** A status bar override. */
@Serializable
data class OverrideStatusBar(
    @JvmField
    val color: Color? = null,
    @JvmField
    val style: DefaultColors.StatusBar.Style? = null,
)
