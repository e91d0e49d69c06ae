package textstyle

/** The text styles of one part of the app, under the name the filter selector gives them. */
class TextStyleSet(path: List<String>) : TextStyles(path)
