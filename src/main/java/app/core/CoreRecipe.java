/*
 * Recipe named "core" that loads CoreConfiguration into a CoreConfigSource through ConfigLoader.
 * It parses text with CoreConfigDecoder and saves with CoreConfigWriter, and reset leaves it
 * holding no configuration.
 */
package app.core;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.core.recipe.CoreConfiguration;

import content.config.ConfigLoader;
import content.config.ResettableRecipe;

import data.EncodedLayoutData;

public class CoreRecipe extends ConfigLoader<CoreConfiguration, CoreConfigSource> implements ResettableRecipe {
    public final String name;
    public final ContentRecipeKey key = new ContentRecipeKey("Core", 1, 1);

    public CoreRecipe(CoreConfigSource stateProvider) {
        // The decoder is bound to EncodedLayoutData.Companion, which appears only in its failure
        // log.
        super(stateProvider, new CoreConfigDecoder(EncodedLayoutData.Companion), CoreConfigWriter.INSTANCE);
        this.name = "core";
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public ContentRecipeKey getKey() {
        return this.key;
    }

    @Override
    public void reset() {
        // Drops the currently held configuration.
        ((CoreConfigSource) this.source).state.setValue((CoreConfiguration) null);
    }
}
