/*
 * Resolves the LocalizationService bound in ServiceLocator's installed root; throws when none is
 * bound.
 */
package app.util

import localization.LocalizationService

/** The localization service of a container, as the view binders look it up. */
object LocalizationProvider {
    @JvmStatic
    fun resolve(source: ServiceLocator): LocalizationService = ServiceLocator.get()
}
