/*
 * Registers the account deletion feature under its key, creating a new AccountDeletionFeature on
 * each request and ignoring both factory arguments; it checks nothing in the resolver.
 */
package app.accountdeletion

import app.di2.Assembly
import app.registry.Registrar
import app.resolver.BindingResolver
import app.util.FeatureUtils

/** The account deletion feature. */
class AccountDeletionModule : Assembly {
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        FeatureUtils.provideFeature(registrar, AccountDeletionFeature.KEY) { _: Any?, _: Any? -> AccountDeletionFeature() }
    }
}
