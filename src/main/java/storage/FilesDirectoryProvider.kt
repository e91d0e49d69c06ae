/*
 * Declares one lookup: a File for a named subfolder of the app's files folder.
 */
package storage

import java.io.File

/** The app's files folder: a folder of its own for each part of the app that keeps files (app.storage.ContentStorage). */
interface FilesDirectoryProvider {
    fun getSubdirectory(name: String): File
}
