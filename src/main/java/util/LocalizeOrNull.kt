package util

import localization.LocalizationService

/** The text of [key] in the user's locales, the key itself when none has it; null without a key. */
fun LocalizationService.localizeOrNull(key: String?): String? = key?.let { localize(it) }
