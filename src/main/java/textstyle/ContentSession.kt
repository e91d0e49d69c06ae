package textstyle

/** The text styles a toolbar's texts are given, as a screen's top bar hands them on. */
interface ContentSession : TextStyleConfig
