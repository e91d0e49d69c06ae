/*
 * Unpacks a password-protected content archive into a fresh temporary directory, checks its
 * version.json manifest against the requested version and schema, then copies the contents into
 * the destination and emits that directory. The work is a cold Flow, so nothing runs until it is
 * collected. After each stage comes a catch that rethrows ArchiveOpenerException unchanged and
 * wraps any other error as OpenFailure, MalformedFailure or MoveFailure, according to which stage
 * failed.
 */
package app.archive.opener

import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.archive.VersionConfiguration
import app.zip.extract.Unzipper
import zip.unzip
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json

class ConcreteContentArchiveOpener(
    private val unzipper: Unzipper,
    private val json: Json,
) : ArchiveOpener {

    override fun open(
        archive: ContentArchive,
        version: Int,
        schema: Int,
        destination: File,
    ): Flow<File> {
        return flow {
            // The zip password is the file name with ".zip" replaced by the archive secret followed by "zip".
            val password = archive.file.name.replace(".zip", archive.secret + "zip")

            // Deleting the new temp file and recreating it as a directory gives a uniquely named
            // empty folder to extract into.
            var entry = File.createTempFile("zip", null)
            entry.delete()
            entry.mkdir()

            emit(Pair(password, entry))
        }
            .flatMapMerge { entry ->
                unzipper.unzip(
                    archive.file,
                    entry.second,
                    entry.first,
                    overwrite = false
                )
            }
            .catch {
                // A catch only sees errors from the stages above it, so ArchiveOpenerException
                // passes through and keeps the category an earlier stage gave it.
                when (it) {
                    is ArchiveOpenerException -> throw it
                    else -> throw ArchiveOpenerException.OpenFailure(archive, it)
                }
            }
            .onEach { iterable ->
                val manifestFile = File(iterable, "version.json")
                val manifestContent = manifestFile.readText()
                val configuration = json.decodeFromString(
                    VersionConfiguration.serializer(),
                    manifestContent
                )

                // If the manifest says version 3 and the caller asked for 4, this throws
                // VersionMismatch(3, 4, archive), and the schema is never checked.
                if (configuration.version != version) {
                    throw ArchiveOpenerException.VersionMismatch(
                        configuration.version,
                        version,
                        archive
                    )
                }

                if (configuration.schema != schema) {
                    throw ArchiveOpenerException.SchemaMismatch(
                        configuration.schema,
                        schema,
                        archive
                    )
                }
            }
            .catch {
                when (it) {
                    is ArchiveOpenerException -> throw it
                    else -> throw ArchiveOpenerException.MalformedFailure(archive, it)
                }
            }
            .map {
                if (!destination.isDirectory && !destination.mkdirs()) {
                    throw ArchiveOpenerException.MoveFailure(
                        archive,
                        IOException("Couldn't create destination directory")
                    )
                }

                // Files already in the destination with the same names are replaced.
                it.copyRecursively(destination, overwrite = true)

                // The extracted copy is removed only after the copy succeeds, and the flow emits
                // the destination rather than the extracted folder.
                it.deleteRecursively()

                destination
            }
            .catch {
                when (it) {
                    is ArchiveOpenerException -> throw it
                    else -> throw ArchiveOpenerException.MoveFailure(archive, it)
                }
            }
    }
}
