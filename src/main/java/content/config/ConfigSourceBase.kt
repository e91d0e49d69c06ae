package content.config

import app.content.manager.ContentUpdate
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * A recipe whose content is one config.json: processing decodes the source folder's config and
 * writes it into the target folder ([loaded]); applying reads it from a folder and hands it to the
 * recipe's holder ([applyConfig]).
 *
 * The recipes name their folder and their steps in several ways; each name hands on to the next.
 */
abstract class ConfigSourceBase<C>(
    @JvmField val deserialize: (String) -> C,
    @JvmField val loaded: (C, File) -> Unit,
) : ConfigRecipe {
    @JvmField
    val decoder: (String) -> C = deserialize

    override fun getLabel(): String = getName()

    open fun getName(): String = getPath()

    open fun getPath(): String = getBasePath()

    open fun getBasePath(): String = getRoutePath()

    open fun getRoutePath(): String = getRecipeName()

    open fun getRecipeName(): String = throw IllegalStateException("${javaClass.name} names no folder")

    override fun resolveFile(dir: File): File = ConfigRecipe.ConfigRecipeKt.configFileOf(this, dir)

    /** The apply step: the config of [dir] goes to the holder. */
    override suspend fun saveConfig(file: File) = importFile(file)

    open suspend fun importFile(file: File) = loadFromFile(file)

    open suspend fun loadFromFile(file: File) = loadFromAssets(file)

    open suspend fun loadFromAssets(file: File) = saveConfiguration(resolveFile(file).readText())

    suspend fun loadConfig(text: String) = saveConfiguration(text)

    suspend fun loadContent(text: String) = saveConfiguration(text)

    suspend fun update(text: String) = saveConfiguration(text)

    open suspend fun saveConfiguration(text: String) = applyDecodedString(text)

    open suspend fun applyDecodedString(text: String) = applyConfig(text)

    /** The process step: the config of [file] is decoded and written into [file2]. */
    override suspend fun saveMerged(file: File, file2: File) {
        val target = resolveFile(file2)
        target.parentFile?.mkdirs()
        loaded(deserialize(resolveFile(file).readText()), target)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadOverrides(file: File): Flow<ContentUpdate.Result> =
        ConfigRecipe.ConfigRecipeKt.loadConfigFlow(this, file) as Flow<ContentUpdate.Result>

    @Suppress("UNCHECKED_CAST")
    override suspend fun mergeOverrides(file: File, file2: File): Flow<ContentUpdate.Result> =
        ConfigRecipe.ConfigRecipeKt.mergeConfigFlow(this, file, file2) as Flow<ContentUpdate.Result>
}
