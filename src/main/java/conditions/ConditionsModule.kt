/*
 * Registers condition evaluation with the dependency container. A single evaluator is bound as a
 * singleton. Each core condition is bound as a provider under its own key, so every resolution
 * builds a new instance. The app version and carrier conditions read the Android Context, resolved
 * from the same container at that moment.
 */
package conditions

import android.content.Context
import android.telephony.TelephonyManager
import app.conditions.Condition
import app.conditions.ConditionSetEvaluator
import app.conditions.DefaultConditionSetEvaluator
import app.conditions.MetadataConditionFactory
import app.conditions.parser.PredicateParser
import app.container.BindingType
import app.dependency.ArgumentsHolder
import app.di2.Assembly
import app.registry.Registrar
import app.resolver.BindingResolver
import app.util.DependencyResolver
import com.allevan.core.conditions.AppVersionCondition
import com.allevan.core.conditions.CarrierCondition
import com.allevan.core.conditions.PlatformCondition
import com.allevan.core.conditions.TimeCondition

/**
 * The conditions that content writes in its condition sets: the evaluator, which parses a set's
 * predicate and builds each condition from the binding under its key, and the core conditions.
 */
class ConditionsModule : Assembly {
    /**
     * Left empty, so nothing checks the resolver at registration. A missing Context binding
     * therefore surfaces only when the version or carrier condition is first resolved.
     */
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        // As a singleton under the Unit tag, one evaluator, with its parser and factory, serves
        // every resolution.
        registrar.bind(ConditionSetEvaluator::class, BindingType.SINGLETON, Unit) { _, _ ->
            DefaultConditionSetEvaluator(PredicateParser(), MetadataConditionFactory())
        }
        // Using each condition's key as the tag lets several Condition bindings coexist, with one
        // picked by key.
        registrar.bind(Condition::class, BindingType.PROVIDER, PlatformCondition.platformKey) { _, _ -> PlatformCondition() }
        registrar.bind(Condition::class, BindingType.PROVIDER, TimeCondition.conditionKey) { _, _ -> TimeCondition() }
        registrar.bind(Condition::class, BindingType.PROVIDER, AppVersionCondition.CONDITION_KEY) { resolver, _ ->
            val context = context(resolver)
            // PackageInfo.versionName may be null, and orEmpty turns that into an empty version
            // string.
            AppVersionCondition(context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty())
        }
        registrar.bind(Condition::class, BindingType.PROVIDER, CarrierCondition.CONDITION_KEY) { resolver, _ ->
            val telephony = context(resolver).getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            CarrierCondition(telephony?.networkOperatorName.orEmpty())
        }
    }

    /**
     * Resolves Context with the Unit tag and no arguments, then unwraps the container's result to
     * the Context itself.
     */
    private fun context(resolver: BindingResolver): Context =
        DependencyResolver.unwrap(resolver.resolve(Context::class, Unit, ArgumentsHolder()))
}
