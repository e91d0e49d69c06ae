/*
 * Supplies the app Navigator by calling GlobalContext.resolve on every invocation.
 */
package app.account

import app.navigation.Navigator

internal object AlertDialogLoader : () -> Navigator {

    override fun invoke(): Navigator = GlobalContext.resolve()
}
