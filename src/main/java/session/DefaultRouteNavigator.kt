/*
 * Couples the session with navigation. start launches at most one session resume at a time and
 * waits for it, and stop pauses the session. navigate launches a navigation that runs only after
 * both the start job and the session's latest resume have ended. handlerJob and infoJob are the
 * shared state; both are set under this object's lock, and each job gets a completion handler.
 */
package session

import app.content.initial.ContentSource
import app.content.manager.AppConfigProvider
import app.core.CoreConfigSource
import navigation.Navigator
import com.allevan.lorroren.navigation.route.Route
import deferred.DeferredService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import resolution.BindingFactory

/**
 * The route navigator the main activity starts and stops with its resume and pause: starting
 * resumes the session (which applies the content that is due), and a route is navigated to once
 * the session's resume is done.
 */
class DefaultRouteNavigator(
    val coreConfigSource: CoreConfigSource,
    contentSource: ContentSource,
    contentManager: AppConfigProvider,
    val deferredService: BindingFactory<DeferredService>,
    val navigator: Navigator,
    val scope: CoroutineScope,
    val logger: Logger,
) : RouteNavigator {

    /**
     * Built here, so each navigator owns its own session manager on the same scope.
     */
    val sessionManager = ConcreteSessionManager(contentSource, contentManager, scope)

    /** The session's start while it runs. */
    @JvmField
    var handlerJob: Job? = null

    /** The navigation to a route while it waits for the session. */
    @JvmField
    var infoJob: Job? = null

    override suspend fun start() {
        // While a start job is recorded, further start calls join that job instead of launching
        // another resume.
        val job = synchronized(this) {
            handlerJob ?: scope.launch { sessionManager.resume() }.also {
                handlerJob = it
                @Suppress("UNCHECKED_CAST")
                it.invokeOnCompletion(ResetHandlerAction(this) as (Throwable?) -> Unit)
            }
        }
        // The wait sits outside the synchronized block because Kotlin does not allow a suspension
        // point inside a critical section.
        job.join()
    }

    override suspend fun stop() {
        sessionManager.pause()
    }

    /** A newer route replaces one that still waits for the session. */
    override suspend fun navigate(route: Route) {
        val job = synchronized(this) {
            // Cancelling a finished job has no effect. If route A is still waiting when route B
            // arrives, A is dropped and only B is navigated; A's caller returns from its join
            // without navigating.
            infoJob?.cancel()
            scope.launch {
                handlerJob?.join()
                // Before any resume this job is already complete, so the wait costs nothing.
                sessionManager.awaitResumeJob().join()
                navigator.navigate(route, null)
            }.also {
                infoJob = it
                @Suppress("UNCHECKED_CAST")
                it.invokeOnCompletion(ResetInfoAction(this) as (Throwable?) -> Unit)
            }
        }
        job.join()
    }
}
