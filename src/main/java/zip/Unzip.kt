package zip

import app.zip.extract.ErrorMapper
import app.zip.extract.Unzipper
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Extracts [zipFile] into [destination] with [password] and emits the destination; failures reach
 * the collector as UnZipException.
 */
fun Unzipper.unzip(zipFile: File, destination: File, password: String, overwrite: Boolean): Flow<File> {
    val unzipper = this
    return flow {
        emit(unzipper.unzip(zipFile, destination, password, overwrite))
    }.catch { ErrorMapper(null).invoke(this, it, null) }
}
