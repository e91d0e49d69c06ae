package textstyle

/** The text styles of a top bar, under the name the collapsing toolbar takes them by. */
typealias TopBarTextStyle = TextStyleConfig
