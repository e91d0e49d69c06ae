/*
 * Switching takes the target project's parameters and yields the resulting content, possibly null,
 * as a flow.
 */
package app.solsaria

import com.allevan.core.content.manager.Content
import com.allevan.core.content.projectswitcher.ProjectParams
import kotlinx.coroutines.flow.Flow

/** Switches the app to another project's content. */
interface ProjectSwitcher {
    fun switchProject(params: ProjectParams): Flow<Content?>
}
