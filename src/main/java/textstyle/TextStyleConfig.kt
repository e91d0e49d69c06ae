package textstyle

/** The text styles of a part of the screen (a toolbar's title ...). */
interface TextStyleConfig {
    val styles: TextStyles
}
