/*
 * Ties the shared configuration holder to ConfigLoader, with ConfigurationDecoder reading and
 * ConfigurationWriter writing ServicesConfiguration content at path "core/services" under the key
 * "Core.Services".
 */
package app.services;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.core.services.manager.ServicesConfiguration;

import content.config.ConfigLoader;

import data.EncodedLayoutData;

/**
 * Content recipe for loading services configuration.
 */
public final class ServicesContentRecipe extends ConfigLoader<ServicesConfiguration, ServicesConfigurationHolder> {

    public final ContentRecipeKey recipeKey = new ContentRecipeKey("Core.Services", 1, 1);

    public final String path;

    public ServicesContentRecipe(ServicesConfigurationHolder configuration) {
        // The decoder is bound to EncodedLayoutData.Companion, which is used in its decode-error
        // log message.
        super(configuration, new ConfigurationDecoder(EncodedLayoutData.Companion), ConfigurationWriter.INSTANCE);
        this.path = "core/services";
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public ContentRecipeKey getKey() {
        return this.recipeKey;
    }
}
