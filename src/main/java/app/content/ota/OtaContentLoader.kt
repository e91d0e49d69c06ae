package app.content.ota

import com.allevan.core.content.manager.Content
import com.allevan.core.content.ota.OTAContent
import com.allevan.core.content.projectswitcher.ProjectParams
import java.time.Duration
import kotlinx.coroutines.flow.Flow

/** Gets contents from the OTA server. */
interface OtaContentLoader {
    /** The newest content the list offers that is newer than the project's; null when there is none. */
    fun load(params: ProjectParams.OtaParams?, timeout: Duration?): Flow<OTAContent?>

    /** Downloads the content's archive and processes it. */
    fun loadContent(contentFile: OTAContent, forProjectSwitcher: Boolean, timeout: Duration?): Flow<Content>
}
