/*
 * Implements the editorial page recipe: writeFile sets the repository's base path to the applied
 * folder's path, and the repository also serves as the base class's resolver.
 */
package app.files

import editorial.EditorialPageRepository
import java.io.File

/** The editorial page recipe of the content: applying it points the repository at its folder. */
class Recipe(private val repository: EditorialPageRepository) : FileStoreBase(repository) {
    override suspend fun writeFile(file: File) {
        repository.setBasePath(file.path)
    }
}
