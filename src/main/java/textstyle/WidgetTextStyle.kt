package textstyle

/** A screen's top bar text styles, under the name the locations list builds them by. */
typealias WidgetTextStyle = ContentSession
