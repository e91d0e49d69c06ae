/*
 * Contract for bringing the stored content folders in line with a set of kept contents.
 */
package app.content.manager

import com.allevan.core.content.manager.Content

/** Keeps the contents' folders in step with the contents that are kept. */
interface ContentSyncer {
    fun sync(contents: Set<Content>)
}
