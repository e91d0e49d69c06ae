package zenvavio

import android.content.Context
import app.conditions.Condition
import app.container.BindingType
import app.dependency.ArgumentsHolder
import app.di2.Assembly
import app.localstorage.LocalStorageUrlSubstitutor
import app.pelvalia.AttendeeService
import app.pelvalia.PelvaliaDependencies
import app.registry.Registrar
import app.remotestate.RemoteStateListener
import app.resolver.BindingResolver
import app.util.DependencyResolver
import com.allevan.pelvalia.conditions.CustomAnswerCondition
import com.allevan.pelvalia.conditions.VirtualAccessCardCondition
import com.allevan.starwarscelebration.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import java.io.File

/**
 * The attendee's Pelvalia state: the attendee service that builds it (its address is the
 * `pelvalia_attendee_api_url` setting) and the content conditions that read it (virtual access
 * card, custom answer).
 */
class ZenvaVioModule : Assembly {
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        registrar.bind(AttendeeService::class, BindingType.SINGLETON, Unit) { resolver, _ ->
            val context = get<Context>(resolver)
            AttendeeService(
                get(resolver), context.getString(R.string.pelvalia_attendee_api_url),
                File(context.cacheDir, "pelvalia"), get(resolver),
                PelvaliaDependencies(get(resolver), injection.BindingFactory(LocalStorageUrlSubstitutor::class, resolver, Unit),
                    get<RemoteStateListener>(resolver)),
                CoroutineScope(SupervisorJob() + Dispatchers.IO),
            )
        }
        registrar.bind(Condition::class, BindingType.PROVIDER, VirtualAccessCardCondition.KEY) { resolver, _ ->
            VirtualAccessCardCondition(get(resolver))
        }
        registrar.bind(Condition::class, BindingType.PROVIDER, CustomAnswerCondition.KEY) { resolver, _ ->
            CustomAnswerCondition(get(resolver))
        }
    }

    private inline fun <reified T : Any> get(resolver: BindingResolver): T =
        DependencyResolver.unwrap(resolver.resolve(T::class, Unit, ArgumentsHolder()))
}
