package util

import localization.LocalizationService

/** The text of [key] in the user's locales, the key itself when none has it; null without a key. */
fun LocalizationService.localizeOrNull(key: String?): String? = key?.let { localize(it) }

/** A name's text in the user's locales, the key itself when none has it. */
fun LocalizationService.localizeName(key: String): String = localize(key) ?: key

/** A subtitle's text in the user's locales; null without a subtitle. */
fun LocalizationService.localizeSubtitle(key: String?): String? = localizeOrNull(key)
