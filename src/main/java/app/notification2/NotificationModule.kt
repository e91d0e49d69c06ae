/*
 * Binds two singletons: the registration store, built as a ConcreteNotificationRepository from
 * resolved services and small adapters, and ContentRepository, a CoreNotificationManager over
 * whatever the resolver gives for its parameter. The adapters read the current project and
 * permission state through the content source and gateway at the time they are asked.
 */
package app.notification2

import app.container.BindingType
import app.content.manager.ContentSource
import app.core.CoreConfigSource
import app.dependency.ArgumentsHolder
import app.di2.Assembly
import app.httpclient.HttpClient
import app.localstorage.LocalStorageUrlSubstitutor
import app.notification.ContentRepository
import app.notification.CoreNotificationManager
import app.panels.PermissionGateway
import app.registry.Registrar
import app.resolver.BindingResolver
import app.signing.RequestSigner
import app.util.DependencyResolver
import device.AndroidVersionProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import permissions.PermissionChecker
import projects.ProjectProvider
import secrets.SecretStore

/**
 * The push notifications' registration: the manager the main activity asks whether push is on and
 * hands the device's token to, over the repository that registers it at the content's
 * notifications apiUrl.
 */
class NotificationModule : Assembly {
    /**
     * No checks are run against the resolver before registration.
     */
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        // Content and gateway are resolved when this factory runs and are captured by the project
        // and permission adapters below.
        registrar.bind(RegistrationStore::class, BindingType.SINGLETON, Unit) { resolver, _ ->
            val content = resolver.get<ContentSource>()
            val gateway = resolver.get<PermissionGateway>()
            // The substitutor is wrapped in a lambda, so it is resolved only when called; the last
            // two arguments are the scope named singleThreadScope and a new Default scope whose
            // SupervisorJob keeps one failed child from cancelling the others.
            ConcreteNotificationRepository(
                resolver.get<CoreConfigSource>(), resolver.get<HttpClient>(), resolver.get<RequestSigner>(),
                resolver.get<SecretStore>(), resolver.get<Json>(),
                object : ProjectProvider {
                    override fun projectId(): String? = content.currentProject

                    // Emits the current project first and then every value of projectFlow, so a
                    // collector always starts with the present value.
                    override fun projectIdUpdates(): Flow<String?> = flow {
                        emit(content.currentProject)
                        emitAll(content.projectFlow)
                    }
                },
                PermissionChecker { permissions -> gateway.arePermissionsGranted(*permissions) },
                AndroidVersionProvider(),
                { resolver.get<LocalStorageUrlSubstitutor>() },
                DependencyResolver.unwrap(resolver.resolve(CoroutineScope::class, "singleThreadScope", ArgumentsHolder())),
                CoroutineScope(SupervisorJob() + Dispatchers.Default),
            )
        }
        // The argument type of resolver.get() is inferred from CoreNotificationManager's
        // parameter.
        registrar.bind(ContentRepository::class, BindingType.SINGLETON, Unit) { resolver, _ ->
            CoreNotificationManager(resolver.get())
        }
    }

    /**
     * Resolves by class with the Unit qualifier and no arguments, then unwraps the result through
     * DependencyResolver.
     */
    private inline fun <reified T : Any> BindingResolver.get(): T =
        DependencyResolver.unwrap(resolve(T::class, Unit, ArgumentsHolder()))
}
