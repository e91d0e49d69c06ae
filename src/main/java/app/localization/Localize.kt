package app.localization

import localization.LocalizationService

/** The text of [key], or null when there is no key. */
fun LocalizationService.localizeOrNull(key: String?): String? = key?.let { localize(it) ?: it }
