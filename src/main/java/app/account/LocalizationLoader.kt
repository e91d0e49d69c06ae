/*
 * Supplies the Localizer by calling GlobalContext.resolve on every invocation.
 */
package app.account

import localization.Localizer

internal object LocalizationLoader : () -> Localizer {
    override fun invoke(): Localizer = GlobalContext.resolve()
}
