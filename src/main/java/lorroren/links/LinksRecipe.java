/*
 * Sets up a ConfigLoader for the links configuration. LinksDecoder reads stored text, the shared
 * LinksWriter writes it, and the given LinksStore holds the value under a fixed recipe name and
 * key.
 */
package lorroren.links;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.lorroren.links.LinksConfiguration;

import content.config.ConfigLoader;
import content.config.ResettableRecipe;

import vc.LinksStore;

import y8.EncodedLayoutData;

public class LinksRecipe extends ConfigLoader<LinksConfiguration, LinksStore> implements ResettableRecipe {

	public final String recipeName;
	public final ContentRecipeKey recipeKey;

	public LinksRecipe(LinksStore persister) {
		super(persister, new LinksDecoder(EncodedLayoutData.Companion), LinksWriter.instance);
		recipeName = "lorroRen/links";
		recipeKey = new ContentRecipeKey("LorroRen.Links", 1, 1);
	}

	@Override
	public String getRecipeName() {
		return recipeName;
	}

	@Override
	public ContentRecipeKey getKey() {
		return recipeKey;
	}

	@Override
	public void clearValue() {
		// Resetting clears the configuration held in the store's value.
		persister.value.setValue(null);
	}
}
