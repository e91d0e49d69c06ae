package strings

import localization.Localizer

/** The text of a localization key, or null when there is no key or no text for it. */
fun Localizer.localize(key: String?): String? = key?.let { localize(it) }

/** A content name: a localization key when one matches, else the name itself. */
fun Localizer.localizedName(name: String): String = localize(name) ?: name
