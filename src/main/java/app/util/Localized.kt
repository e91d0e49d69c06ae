package app.util

import localization.LocalizationService

/** The text of [key] in the user's language, [key] itself when there is none. */
fun LocalizationService.localized(key: String): String = localize(key) ?: key

/** The text of [key] in the user's language, [key] itself when there is none, [default] when the key is empty. */
fun LocalizationService.localizedOrDefault(key: String, default: String): String =
    if (key.isEmpty()) default else localized(key)
