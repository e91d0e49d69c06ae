/*
 * Describes a content recipe: its key and label, how to resolve its file inside a folder, and
 * suspending calls that load or merge overrides as a Flow of update results.
 */
package content.config;

import app.content.manager.ContentUpdate;
import com.allevan.core.content.recipe.ContentRecipeKey;
import kotlin.coroutines.Continuation;
import java.io.File;
import kotlinx.coroutines.flow.Flow;

public interface ContentRecipe {

    ContentRecipeKey getKey();

    String getLabel();

    File resolveFile(File dir);

    Object loadOverrides(File file, Continuation<? super Flow<ContentUpdate.Result>> continuation);

    Object mergeOverrides(File file, File file2, Continuation<? super Flow<ContentUpdate.Result>> continuation);
}
