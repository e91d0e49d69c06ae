package app.assets.download;

import com.allevan.core.asset.recipe.Asset;
import com.allevan.core.asset.recipe.AssetsConfiguration;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.io.File;
import java.util.Set;

/**
 * Source from which to retrieve the assets.
 */
public interface AssetsSource {

  /**
   * Prepares the source for the given configuration.
   */
  Object prepare(AssetsConfiguration configuration, Continuation<? super Unit> c);

  /**
   * Set of assets this source is able to retrieve.
   */
  Set<Asset> listAssets(AssetsConfiguration configuration);

  /**
   * Fetches an asset and returns its file.
   */
  Object fetchAsset(Asset asset, AssetsConfiguration configuration, Continuation<? super File> c);

  /**
   * Unlike prepare and fetchAsset, this takes no continuation and returns nothing.
   */
  void clear(AssetsConfiguration configuration);
}
