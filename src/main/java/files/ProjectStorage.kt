/*
 * Maps a project string to the folder that holds that project's contents.
 */
package files

import java.io.File

/** The folder of a project's contents (see app.storage.ContentStorage). */
interface ProjectStorage {
    fun projectDirectory(project: String): File
}
