/*
 * A links recipe whose content comes from bundled assets under the recipe name, adding an
 * availability check and an import step on top of LinksRecipe.
 */
package lorroren.links;

import android.content.Context;

import kotlin.coroutines.Continuation;

import content.config.AssetConfigSource;

import kotlin.Unit;

import java.io.File;

import vc.LinksStore;

public final class LinksFileRecipe extends LinksRecipe implements AssetConfigSource {

	public final String assetPath;
	public final Context context;

	public LinksFileRecipe(Context context, LinksStore persister) {
		super(persister);
		this.context = context;
		// The asset path reuses the recipe name "lorroRen/links".
		assetPath = super.getRecipeName();
	}

	@Override
	public boolean isAvailable(Context context) {
		// The check uses the context passed to this call, not the one stored at construction.
		return AssetConfigSource.DefaultImpls.hasAssets(this, context);
	}

	@Override
	public Object importFile(File file, Continuation<? super Unit> continuation) {
		// Reads the custom config with the stored context and passes it, with the continuation, to
		// loadContent, whose result is returned unchanged.
		return loadContent(AssetConfigSource.DefaultImpls.readCustomConfig(this, context), continuation);
	}

	@Override
	public String getAssetPath() {
		return assetPath;
	}
}
