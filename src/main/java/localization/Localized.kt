package localization

import app.util.localized as localizedOrKey

/** The text of [key] in the user's language, [key] itself when there is none (app.util.localized). */
fun LocalizationService.localized(key: String): String = localizedOrKey(key)
