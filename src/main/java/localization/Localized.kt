package localization

/** The text of [key] in the user's language, [key] itself when there is none. */
fun LocalizationService.localized(key: String): String = localize(key) ?: key
