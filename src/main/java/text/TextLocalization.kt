/*
 * Gives texts from the LocalizationService held by ServiceLocator. A Translator wraps that
 * service, and localized returns the key itself whenever localize gives null. toFormattedText
 * hands a description to toCharSequence, and defaultLanguage always returns null.
 */
package text

import app.text.toCharSequence
import app.util.ServiceLocator
import localization.LocalizationService

/**
 * The content's texts in one language: [forLanguage] with [defaultLanguage] (null) gives the
 * content's fallback language, the one analytics names things in.
 */
class Translator private constructor(private val service: LocalizationService) {
    fun translate(key: String): String = service.localizeOrKey(key)

    companion object {
        fun forLanguage(language: String?): Translator = Translator(ServiceLocator.get())
    }
}

/** The content's fallback language (null: the one its localization config names as fallback). */
fun defaultLanguage(): String? = null

/** The text of [key] in the user's language, or the key itself. */
fun LocalizationService.localized(key: String): String = localize(key) ?: key

/** A description's text with its markup turned into styled text. */
fun toFormattedText(text: String): CharSequence = text.toCharSequence()
