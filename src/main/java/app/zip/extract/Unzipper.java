/*
 * Suspending contract to extract zipFile into destinationPath and complete with a File.
 */
package app.zip.extract;

import java.io.File;
import kotlin.coroutines.Continuation;

public interface Unzipper {
    Object unzip(File zipFile, File destinationPath, String password, boolean suppressErrors, Continuation<? super File> $completion);
}
