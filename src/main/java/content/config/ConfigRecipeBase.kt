/*
 * Routes applyConfig back into saveConfiguration, so a subclass receives the config text there
 * through either entry point.
 */
package content.config

import java.io.File

/** Another name of ConfigSourceBase, for recipes that keep their config themselves. */
abstract class ConfigRecipeBase<C>(deserialize: (String) -> C, loaded: (C, File) -> Unit) :
    ConfigSourceBase<C>(deserialize, loaded) {
    /** Such a recipe takes its config text in [saveConfiguration], which it overrides. */
    override suspend fun applyConfig(str: String) {
        // ConfigSourceBase's saveConfiguration calls applyConfig through applyDecodedString. A
        // subclass must therefore override saveConfiguration or applyDecodedString, or the two
        // calls recurse without end.
        saveConfiguration(str)
    }
}
