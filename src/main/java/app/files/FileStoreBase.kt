/*
 * Implements the content recipe steps for a folder recipe. resolveFile returns the directory
 * itself, mergeOverrides copies it recursively into the target, and loadOverrides awaits the
 * subclass's writeFile. Each flow emits one result tagged with the recipe key once its step is
 * done.
 */
package app.files

import com.allevan.core.content.recipe.ContentRecipeKey
import content.config.ContentRecipe
import editorial.EditorialPageResolver
import app.content.manager.ContentUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * The editorial page recipe (LorroRen.EditorialPage): a folder of page files (HTML and what they
 * show) rather than one config. Processing copies the folder as it is; applying hands the folder
 * to [writeFile], which tells the pages' resolver where they lie.
 */
abstract class FileStoreBase(@JvmField val resolver: EditorialPageResolver) : ContentRecipe {
    private val recipeKey = ContentRecipeKey("LorroRen.EditorialPage", 1, 1)

    override fun getKey(): ContentRecipeKey = recipeKey

    override fun getLabel(): String = FOLDER

    override fun resolveFile(dir: File): File = dir

    /** The apply step: the pages now lie in [file]. */
    abstract suspend fun writeFile(file: File)

    override suspend fun loadOverrides(file: File): Flow<ContentUpdate.Result> = flow {
        writeFile(file)
        emit(ContentUpdate.Result(recipeKey))
    }

    override suspend fun mergeOverrides(file: File, file2: File): Flow<ContentUpdate.Result> = flow {
        // A missing folder or a plain file copies nothing, yet a result is still emitted;
        // overwrite replaces files already in the target.
        if (file.isDirectory) {
            file.copyRecursively(file2, overwrite = true)
        }
        emit(ContentUpdate.Result(recipeKey))
    }

    companion object {
        /** The recipe's folder in the content, and the asset folder of its override. */
        const val FOLDER = "lorroRen/editorialPage"

        /**
         * Holds the same string as FOLDER, exposed as a Java field.
         */
        @JvmField
        val DEFAULT_NAME = FOLDER
    }
}
