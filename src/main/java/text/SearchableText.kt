package text

/** The words of this text that a search query is matched against: lower case, split on anything but letters and digits. */
fun String.searchableText(): List<String> =
    lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

/** The words a search query is matched against (searchableText). */
fun String.tokenize(): List<String> = searchableText()
