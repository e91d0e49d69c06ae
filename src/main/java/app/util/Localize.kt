package app.util

import localization.LocalizationService

/** The text of [key] in the user's language (null when no locale has it); null for no key. */
fun LocalizationService.localize(key: String?): String? = key?.let { localize(it) }
