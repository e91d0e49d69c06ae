package textstyle

/** The kinds of text, under the name the lists' adapters import them by. */
typealias TextStyleName = TextStyle.TextStyleName
