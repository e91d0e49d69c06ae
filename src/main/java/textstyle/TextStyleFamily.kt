package textstyle

/** The text styles of a family of components (the badges' cards ...), by key path. */
class TextStyleFamily(path: List<String>) : TextStyles(path)
