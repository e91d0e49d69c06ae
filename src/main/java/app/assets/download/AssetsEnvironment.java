package app.assets.download;

import android.content.res.AssetManager;

import com.allevan.core.asset.recipe.AssetsConfiguration;

import java.io.File;
import java.util.Set;

/**
 * Assets environment.
 */
public interface AssetsEnvironment {

  /**
   * The Android AssetManager for files bundled with the app.
   */
  AssetManager getAssetManager();

  /**
   * Returns the directory in which to store assets.
   */
  File getRootDir(AssetsConfiguration config);

  /**
   * Name of the content directory.
   */
  String getDirName();

  /**
   * Cleanup a set of paths
   * @param paths names of the files to delete from the root directory.
   */
  void cleanUp(Set<String> paths, AssetsConfiguration config);
}
