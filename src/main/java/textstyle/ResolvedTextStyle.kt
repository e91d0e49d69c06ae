package textstyle

import com.allevan.lorroren.textstyle.subsystem.TextStyleConfiguration

/** A text style as a view applies it: its kind, the fonts to try, size and line height in sp, colour. */
open class ResolvedTextStyle(
    @JvmField val kind: TextStyle.Kind,
    @JvmField val fonts: List<TextStyleConfiguration.TextStyle.Font>,
    @JvmField val size: Float,
    @JvmField val lineHeight: Float?,
    @JvmField val color: Int?,
)
