/*
 * Implementations choose the directory; callers supply only the downloaded file's name.
 */
package app.url

import java.io.File

/** Where a downloaded file of the given name is kept (see app.storage.ContentStorage). */
interface UrlBuilder {
    fun build(name: String): File
}
