/*
 * Both calls return a Flow, so work happens when collected; either may be given a null timeout.
 */
package ota.repository

import com.allevan.core.content.ota.OTAContent
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.Flow

/** The OTA server: the contents it lists, and their archives. */
interface OTARepository {
    fun getContents(contentsUrl: String, connectionTimeout: Duration?): Flow<List<OTAContent>>

    fun getArchiveFile(otaContent: OTAContent, connectionTimeout: Duration?): Flow<File>
}
