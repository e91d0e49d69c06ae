/*
 * Runs one module check-in: it prepares the controller on the main thread, sends a request
 * carrying the module, session and bearer token through the controller's client flow, and reports
 * the outcome. Failures are logged, tracked and shown through CheckInFailureCoroutine, while
 * successes are logged, tracked and shown on the fragment, with all view work switched to
 * Dispatchers.Main.
 */
package app.elvetix

import app.httpclient.UrlRequest
import app.util.ServiceLocator
import app.util.FeatureUtils
import com.allevan.pelvalia.elvetix.ElvetixLayoutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import app.httpclient.HttpException

internal class CheckInCoroutine(
    private val fragment: ElvetixFragment,
    private val moduleId: String,
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.Main) {
            fragment.checkInController.prepareCheckIn(fragment)
        }
        val checkInController: CheckInController = fragment.checkInController
        val checkInUrl: String = (fragment.layoutData as ElvetixLayoutData).checkinUrl
        val requestBuilder = UrlRequest.Builder()
        val sessionKey: String = ServiceLocator.get(checkInController.sessionKey).sessionId().get() ?: ""
        // The token is required: a null value throws here, before any request is built.
        val token: String = ServiceLocator.get(checkInController.sessionKey).token().get()!!
        // checkinUrl is joined to moduleId with no separator, so it must end with its own; for
        // example "base/", module "m1" and session "s9" give "base/m1/s9".
        requestBuilder.url(checkInUrl + moduleId + "/" + sessionKey)
        requestBuilder.header("Authorization", "Bearer " + token)
        requestBuilder.body("")
        val request: UrlRequest = requestBuilder.build()
        // catch only sees failures raised by the request flow; an exception thrown inside collect
        // is not handled there.
        checkInController.client.execute(request)
            .catch { failure: Throwable ->
                FeatureUtils.log(
                        FeatureUtils.core().tag(),
                    "Failure to checkIn on HTTP call: " + failure.message
                )
                FeatureUtils.trackEvent(
                    FeatureUtils.core(),
                    CheckInController.CheckInErrorEvent(moduleId)
                )
                withContext(Dispatchers.Main) {
                    CheckInFailureCoroutine(fragment).invokeSuspend()
                }
                // The error UI above runs for every failure, but only an HTTP status of 401 or 403
                // also clears the failure handler; other statuses and non-HTTP errors stop here.
                val statusCodeException: HttpException.StatusCodeException? =
                    failure as? HttpException.StatusCodeException
                if (statusCodeException == null) {
                    return@catch
                }
                if (statusCodeException.statusCode != 403 && statusCodeException.statusCode != 401) {
                    return@catch
                }
                checkInController.failureHandler.clear()
            }
            .collect { _: String ->
                FeatureUtils.log(
                        FeatureUtils.core().tag(),
                        "Successfully updated performed checkIn"
                    )
                FeatureUtils.trackEvent(
                        FeatureUtils.core(),
                        CheckInController.CheckInSuccessEvent(moduleId)
                    )
                withContext(Dispatchers.Main) {
                    fragment.showCheckInSuccess()
                }
            }
    }
}
