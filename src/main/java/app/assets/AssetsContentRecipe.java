/*
 * Loads an assets configuration from a string by decoding it, storing it in the shared
 * AssetsRecipe holder, then clearing and preparing the AssetsSource with it. Preparation may
 * suspend. applyConfig forwards to applyDecodedString, and clear resets the holder's state to
 * null.
 */
package app.assets;

import com.allevan.core.asset.recipe.AssetsConfiguration;
import com.allevan.core.content.recipe.ContentRecipeKey;

import app.assets.download.AssetsSource;
import kotlin.coroutines.Continuation;

import content.config.ConfigLoader;
import content.config.ResettableRecipe;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import serialdata.EncodedLayoutData;

import kotlin.Unit;

public class AssetsContentRecipe extends ConfigLoader<AssetsConfiguration, AssetsRecipe> implements ResettableRecipe {
    public final AssetsSource assetStore;
    public final String basePath;
    public final ContentRecipeKey recipeKey;

    @Override
    public void clear() {
        ((AssetsRecipe) this.holder).stateFlow.setValue(null);
    }

    @Override
    public Object applyDecodedString(String str, Continuation<? super Unit> continuation) {
        // The holder's state takes the new configuration before the store is cleared and prepared.
        // It keeps that configuration even if preparation suspends or fails.
        AssetsConfiguration configuration = this.decoder.invoke(str);
        ((AssetsRecipe) this.holder).stateFlow.setValue(configuration);
        this.assetStore.clear(configuration);
        Object result = this.assetStore.prepare(configuration, continuation);
        // A suspending prepare returns the suspension marker, which is passed up so the caller
        // resumes later. Any other result is reported as Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    /** The apply step reaches the recipe as applyConfig; the assets recipe applies in applyDecodedString. */
    @Override
    public Object applyConfig(String str, Continuation<? super Unit> continuation) {
        return applyDecodedString(str, continuation);
    }

    public AssetsContentRecipe(AssetsSource source, AssetsRecipe holder) {
        // Gives the superclass a decoder bound to EncodedLayoutData.Companion and the shared
        // ConfigWriter instance.
        super(holder, new ConfigDecoder(EncodedLayoutData.Companion), ConfigWriter.INSTANCE);
        this.assetStore = source;
        this.recipeKey = new ContentRecipeKey("Core.Assets", 1, Integer.valueOf(1));
        this.basePath = "core/assets/";
    }

    @Override
    public String getBasePath() {
        return this.basePath;
    }

    @Override
    public ContentRecipeKey getKey() {
        return this.recipeKey;
    }
}
