/*
 * Two failures: a content with no download address, or any other failure, which is wrapped and
 * kept as the cause.
 */
package ota.error

import com.allevan.core.content.ota.OTAContent

/** A failure to get a content from the OTA server. */
sealed class OTAError(message: String, cause: Throwable? = null) : Exception(message, cause) {
    class MissingUrlError(val content: OTAContent) : OTAError("No URL for OTA content $content")

    class UnexpectedError(val error: Throwable) : OTAError("OTA download failed: $error", error)
}
