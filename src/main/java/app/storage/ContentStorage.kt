/*
 * Resolves every path under the app's files folder. Shipped assets are copied there once per path
 * and cached for the process. Project folders, download paths and other subfolders are created
 * again on each request.
 */
package app.storage

import android.content.Context
import app.url.UrlBuilder
import files.ProjectStorage
import storage.StorageProvider
import java.io.File

/**
 * Where the app's contents live: the files it ships in its assets (content/runConfig.json and the
 * archive it names) are read from copies in the files folder, and each project's contents are
 * kept in a folder of their own under the contents folder.
 */
class ContentStorage(private val context: Context) : StorageProvider, ProjectStorage, UrlBuilder, storage.FilesDirectoryProvider {

    /** The copies made in this process: the assets don't change while it runs. */
    private val copies = java.util.concurrent.ConcurrentHashMap<String, File>()

    /** The shipped file at [path], copied from the assets the first time it is asked for. */
    fun resolveFile(path: String): File = copies.getOrPut(path) { copyFromAssets(path) }

    /**
     * getOrPut on a concurrent map may run this twice for one path; each run writes its own
     * temporary file, so two copies never write into the same file.
     */
    private fun copyFromAssets(path: String): File {
        val file = File(context.filesDir, path)
        file.parentFile?.mkdirs()
        // Copied beside it and moved in place, so a reader on another thread never sees it half written.
        val copy = File.createTempFile(file.name, ".part", file.parentFile)
        context.assets.open(path).use { input -> copy.outputStream().use { input.copyTo(it) } }
        // If the move fails, the temporary copy is removed rather than left beside the file.
        if (!copy.renameTo(file)) copy.delete()
        return file
    }

    override fun contentDirectory(): File = File(context.filesDir, "contents").also { it.mkdirs() }

    /**
     * Each project gets its own folder under contents, named by the project string as given.
     */
    override fun projectDirectory(project: String): File = File(contentDirectory(), project).also { it.mkdirs() }

    /** A folder of the files folder, such as the one the badges' images are kept in. */
    override fun getSubdirectory(name: String): File = File(context.filesDir, name).also { it.mkdirs() }

    /** Where a downloaded archive of the given name is kept. */
    override fun build(name: String): File = File(contentDirectory(), "downloads/$name").also { it.parentFile?.mkdirs() }
}
