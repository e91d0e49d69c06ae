/*
 * Stores downloaded assets in an "assets" folder inside each project's directory on the given
 * storage, and takes the platform AssetManager from the application Context found through the
 * service locator. getRootDir is the one place that builds and creates that folder. cleanUp goes
 * through getRootDir, so cleaning also creates the folder when it is absent.
 */
package app.assets.download;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.activity.StringBuilders;

import app.util.DependencyResolver;
import app.util.Logging;
import app.util.ServiceLocator;

import com.allevan.core.asset.recipe.AssetsConfiguration;

import kotlin.Unit;

import files.ProjectStorage;

import params.ArgumentsHolder;

import injection.BindingResolver;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

public final class AssetsManager implements AssetsEnvironment {
  /**
   * Maps a configuration's project to its directory; getRootDir depends on it.
   */
  public final ProjectStorage storage;

  public AssetsManager(ProjectStorage storage) {
    this.storage = storage;
  }

  @Override
  public final AssetManager getAssetManager() {
    BindingResolver resolver = ServiceLocator.resolver();
    Object[] params = new Object[0];
    Unit qualifier = Unit.INSTANCE;
    // Looks up the Context with no arguments and the Unit qualifier; the check below throws if the
    // context returns no AssetManager.
    Context appContext = (Context) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), qualifier, new ArgumentsHolder(Arrays.copyOf(params, 0))));
    AssetManager assets = appContext.getAssets();
    Intrinsics.checkNotNullExpressionValue(assets, "App.resolve<Context>().assets");
    return assets;
  }

  /**
   * Deletes the files of the root directory whose names are in the given set.
   */
  @Override
  public void cleanUp(Set<String> paths, AssetsConfiguration config) {
    File assetsDir = getRootDir(config);
    // listFiles gives null when the path is not a readable directory, and in that case nothing is
    // deleted.
    File[] files = assetsDir.listFiles();
    if (files != null) {
      for (File file : files) {
        // Matching uses the bare file name, so only direct children of the root can be removed and
        // nested entries are never reached.
        if (paths.contains(file.getName())) {
          Object[] msgArray = new Object[0];
          Logging.debug(ServiceLocator.resolver().logger(), StringBuilders.create("Cleaned ").append(file.getName()).toString(), null, null, msgArray, 6);
          file.delete();
        }
      }
    }
  }

  @Override
  public File getRootDir(AssetsConfiguration assetsConfiguration) {
    Intrinsics.checkNotNullParameter(assetsConfiguration, "assetsConfiguration");
    File assets = new File(storage.projectDirectory(assetsConfiguration.project), "assets");
    // The mkdirs result is ignored, so the File is returned whether or not the folder could be
    // made.
    assets.mkdirs();
    return assets;
  }

  @Override
  public String getDirName() {
    return "content";
  }
}
