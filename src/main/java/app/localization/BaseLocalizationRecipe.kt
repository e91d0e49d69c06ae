/*
 * Reads and applies the localization config through ConfigSourceBase, passing the base a Json
 * decoder and encoder. Applying a config string and loading from a file both push the locales and
 * the default locale into DateTimeSettings and the localizer; only a file load also hands the
 * folder to the localizer for texts. A merge save replaces the target folder with a copy of the
 * source.
 */
package app.localization

import app.datetime.DateTimeSettings
import app.localization2.Localizer
import app.util.ServiceLocator
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.localization.recipe.LocalizationConfiguration
import content.config.ConfigSourceBase
import java.io.File
import java.util.Locale
import kotlinx.serialization.json.Json

/**
 * The localization recipe: its folder holds config.json (the locales and the default one) and a
 * `<locale>.json` file of texts per locale. Applying it sets the app's locales and loads the texts.
 */
open class BaseLocalizationRecipe(
    private val json: Json,
    private val store: Localizer,
) : ConfigSourceBase<LocalizationConfiguration>(
    { text -> json.decodeFromString(LocalizationConfiguration.serializer(), text) },
    { config, file -> file.writeText(json.encodeToString(LocalizationConfiguration.serializer(), config)) },
) {
    @JvmField
    val name: String = "core/localization"

    private val recipeKey = ContentRecipeKey("Core.Localization", 1, 1)

    override fun getName(): String = name

    override fun getKey(): ContentRecipeKey = recipeKey

    /** Sets the app's locales and the fallback locale from the config. */
    override suspend fun applyConfig(str: String) {
        useLocales(deserialize(str))
    }

    override suspend fun loadFromFile(file: File) {
        val configuration = deserialize(resolveFile(file).readText())
        useLocales(configuration)
        // Locales go first, so the fallback locale is set before the texts load.
        store.load(configuration, file)
    }

    private fun useLocales(configuration: LocalizationConfiguration) {
        val settings: DateTimeSettings = ServiceLocator.locate()
        // Each tag goes through Locale.forLanguageTag, so "en-GB" becomes English (United
        // Kingdom).
        settings.setLocales(configuration.locales.map { Locale.forLanguageTag(it) }, Locale.forLanguageTag(configuration.defaultLocale))
        store.setFallbackLocale(configuration.defaultLocale)
    }

    /** The whole folder is processed: the texts files go with the config. */
    override suspend fun saveMerged(file: File, file2: File) {
        // The result is discarded: parsing here makes an unreadable config throw before file2 is
        // deleted.
        deserialize(resolveFile(file).readText())
        file2.deleteRecursively()
        file.copyRecursively(file2, overwrite = true)
    }
}
