/*
 * Registers the scanner feature under ElvetixFeature.KEY with a factory that creates an
 * ElvetixFeature, and binds CheckInSession as a singleton built with the resolved Context, so the
 * feature and the fragment share one session.
 */
package app.elvetix

import android.content.Context
import app.container.BindingType
import app.di2.Assembly
import app.registry.Registrar
import app.resolver.BindingResolver
import app.dependency.ArgumentsHolder
import app.util.DependencyResolver
import app.util.FeatureUtils

/** The QR check-in (Elvetix) feature and the attendee's check-in session. */
class ElvetixModule : Assembly {
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        FeatureUtils.provideFeature(registrar, ElvetixFeature.KEY) { _: Any?, _: Any? -> ElvetixFeature() }
        registrar.bind(CheckInSession::class, BindingType.SINGLETON, Unit) { resolver, _ -> CheckInSession(
            DependencyResolver.unwrap<Context>(resolver.resolve(Context::class, Unit, ArgumentsHolder()))) }
    }
}
