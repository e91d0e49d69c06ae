package textstyle

/** The text styles of a top bar, under the name the toolbar controllers take them by. */
class ContentSession(styles: TextStyles) : TextStyleConfig(styles)
