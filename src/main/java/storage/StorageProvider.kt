/*
 * Declares one method that gives the folder the contents are stored in.
 */
package storage

import java.io.File

/** The folder the content history and the contents are kept in (see app.storage.ContentStorage). */
interface StorageProvider {
    fun contentDirectory(): File
}
