package textstyle

/** The text styles a view (a top bar ...) styles its texts with. */
open class TextStyleConfig(@JvmField val styles: TextStyles) {
    /** The same styles, as the collapsing toolbar reads them. */
    val textStyles: TextStyles get() = styles
}
