/*
 * Extends a content recipe with steps that apply a configuration string, save it, and save a merge
 * of two files. ConfigRecipeKt supplies shared bodies: a config.json path helper, two builders of
 * cold flows that wrap a load or merge block in ConfigFlowBlock, and storeConfig, which reads the
 * recipe's file and applies its text.
 */
package content.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.File;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;

public interface ConfigRecipe extends ContentRecipe {

  Object applyConfig(String str, Continuation<? super Unit> continuation);

  Object saveMerged(File file, File file2, Continuation<? super Unit> continuation);

  Object saveConfig(File file, Continuation<? super Unit> continuation);

  final class ConfigRecipeKt {
    public static File configFileOf(ConfigRecipe configRecipe, File file) {
      Intrinsics.checkNotNullParameter(file, "$receiver");
      return new File(file, "config.json");
    }

    public static Object loadConfigFlow(ConfigRecipe configRecipe, File file) {
      LoadConfigBlock block = new LoadConfigBlock(configRecipe, file, null);
      ConfigFlowBlock flowBlock = new ConfigFlowBlock(block, configRecipe, null);
      return FlowKt.flow(flowBlock);
    }

    public static Object mergeConfigFlow(ConfigRecipe configRecipe, File file, File file2) {
      MergeConfigBlock mergeConfigBlock = new MergeConfigBlock(configRecipe, file, file2, null);
      ConfigFlowBlock configFlowBlock = new ConfigFlowBlock(mergeConfigBlock, configRecipe, null);
      return FlowKt.flow(configFlowBlock);
    }

    /**
     * Reads the whole file at resolveFile(file) as UTF-8 before applying it, so a read failure
     * throws before applyConfig runs. The suspended marker is passed through so the caller's
     * coroutine resumes later; otherwise Unit is returned.
     */
    public static Object storeConfig(ConfigRecipe configRecipe, File file, Continuation<? super Unit> continuation) {
      Object config = configRecipe.applyConfig(kotlin.io.FilesKt.readText(configRecipe.resolveFile(file), kotlin.text.Charsets.UTF_8), continuation);
      return config == CoroutineSingletons.COROUTINE_SUSPENDED ? config : Unit.INSTANCE;
    }
  }
}
