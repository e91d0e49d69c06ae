/*
 * Wraps a LocalizationService; the ServiceLocator property builds a new Translator on each read.
 */
package app.localization

import app.util.ServiceLocator
import localization.LocalizationService

/**
 * The app's texts by key, as the event screens read them: [localized] in the user's language,
 * [translate] in the content's fallback (default) language, as analytics names things.
 */
class Translator(private val service: LocalizationService) {
    fun localized(key: String): String = service.localize(key) ?: key

    fun translate(key: String): String = service.localizeOrKey(key)
}

val ServiceLocator.translator: Translator get() = Translator(get())

/**
 * In this body the member outranks the extension, so the call forwards to it instead of recursing.
 */
fun Translator.localized(key: String): String = localized(key)
