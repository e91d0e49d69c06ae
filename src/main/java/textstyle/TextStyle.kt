/*
 * Describes one kind of text's style and builds it from content. Kind gives each kind a default
 * size and boldness and maps it to its entry in the theme's default set. The companion's of merges
 * an override with a default style field by field. The nested objects only re-expose Kind entries
 * under other names.
 */
package textstyle

import android.graphics.Typeface
import app.util.ColorParser
import com.allevan.lorroren.textstyle.subsystem.TextStyleConfiguration

/** A text style resolved from the content for one kind of text. */
open class TextStyle(
    kind: Kind,
    fonts: List<TextStyleConfiguration.TextStyle.Font>,
    size: Float,
    lineHeight: Float?,
    color: Int?,
) : ResolvedTextStyle(kind, fonts, size, lineHeight, color) {

    /**
     * Copies the five fields of another style; the fonts list is passed on as the same reference.
     */
    constructor(textStyle: TextStyle) : this(textStyle.kind, textStyle.fonts, textStyle.size, textStyle.lineHeight, textStyle.color)

    /** The kinds of text under the name the views name them by (TextStyleName.titleS ...). */
    object TextStyleName {
        @JvmField val largeTitle = Kind.largeTitle
        @JvmField val titleM = Kind.titleM
        @JvmField val titleS = Kind.titleS
        @JvmField val headlineM = Kind.headlineM
        @JvmField val headlineS = Kind.headlineS
        @JvmField val bodyXL = Kind.bodyXL
        @JvmField val bodyL = Kind.bodyL
        @JvmField val bodyXS = Kind.bodyXS
    }

    /** The kinds of text, each with its default size (sp) and typeface. */
    enum class Kind(@JvmField val defaultSize: Float, bold: Boolean) {
        /**
         * Titles and headlines are bold, while body, caption and footnote kinds are regular; sizes
         * are in sp, e.g. headlineS 15 and bodyXS 12.
         */
        largeTitle(34f, true), titleL(28f, true), titleM(22f, true), titleS(20f, true), titleXS(18f, true),
        headlineL(18f, true), headlineM(17f, true), headlineS(15f, true),
        bodyXL(19f, false), bodyL(17f, false), bodyM(15f, false), bodyS(13f, false), bodyXS(12f, false),
        captionL(12f, false), captionS(11f, false),
        footnoteL(13f, false), footnoteS(11f, false);

        /**
         * Made on first read only, then reused: bold kinds get Typeface.DEFAULT_BOLD and the rest
         * Typeface.DEFAULT.
         */
        @JvmField
        val defaultTypeface: Lazy<Typeface> = lazy { if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT }

        /** This kind's style in the theme's default set. */
        fun of(set: TextStyleConfiguration.DefaultSet): TextStyleConfiguration.TextStyle = when (this) {
            // The when is an expression over the enum, so a new Kind needs a branch here before
            // the code builds.
            largeTitle -> set.title.large
            titleL -> set.title.l
            titleM -> set.title.m
            titleS -> set.title.s
            titleXS -> set.title.xs
            headlineL -> set.headline.l
            headlineM -> set.headline.m
            headlineS -> set.headline.s
            bodyXL -> set.body.xl
            bodyL -> set.body.l
            bodyM -> set.body.m
            bodyS -> set.body.s
            bodyXS -> set.body.xs
            captionL -> set.caption.l
            captionS -> set.caption.s
            footnoteL -> set.footnote.l
            footnoteS -> set.footnote.s
        }
    }

    /** The kinds under the names the schedule's views use. */
    object Preset {
        @JvmField val titleXS = Kind.titleXS
        @JvmField val headlineM = Kind.headlineM
        @JvmField val bodyS = Kind.bodyS
        @JvmField val bodyXS = Kind.bodyXS
    }

    /** The kinds under the name the project switching page uses. */
    object Type {
        @JvmField val bodyM = Kind.bodyM
    }

    object Name {
        @JvmField val titleL = Kind.titleL
        @JvmField val titleS = Kind.titleS
        @JvmField val bodyM = Kind.bodyM
        @JvmField val bodyXS = Kind.bodyXS
    }

    /** The kinds under the names the lists' adapters use. */
    object TextStyles {
        @JvmField val headlineL = Kind.headlineL
        @JvmField val headlineM = Kind.headlineM
        @JvmField val bodyS = Kind.bodyS
        @JvmField val bodyXS = Kind.bodyXS
    }

    companion object {
        /** The style of [kind] from the content: the override, else the default set's style, else the kind's defaults. */
        @JvmStatic
        fun of(
            kind: Kind,
            config: TextStyleConfiguration.TextStyle?,
            default: TextStyleConfiguration.TextStyle?,
        ): TextStyle {
            // Fonts come from the override only when it lists at least one; an empty or absent
            // list falls to the default's fonts, else to an empty list.
            val fonts = config?.fonts?.takeIf { it.isNotEmpty() } ?: default?.fonts.orEmpty()
            // Each field falls back on its own, so an override with size 20 and no colour, over a
            // default with a colour, gives size 20 and the default's colour. With no size
            // anywhere, bodyS gets 13. Line height has no kind fallback and may stay null. Colour
            // is null when neither gives one.
            return TextStyle(
                kind,
                fonts,
                config?.size ?: default?.size ?: kind.defaultSize,
                config?.lineHeight ?: default?.lineHeight,
                (config?.color ?: default?.color)?.let { ColorParser.parse(it) },
            )
        }
    }
}
