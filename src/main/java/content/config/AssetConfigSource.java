/*
 * Reads configuration bundled in the app's assets under a folder named by getAssetPath. It can
 * read the folder's customConfig.json as UTF-8 text, test whether the folder lists any entries,
 * and copy the folder tree into the cache directory under custom-overrides/. DefaultImpls forwards
 * to AssetConfigSupport, which holds the logic as static methods taking the source and a Context.
 * I/O failures while reading or copying propagate unchecked through sneakyThrow, while hasAssets
 * turns any failure into false.
 */
package content.config;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.appcompat.widget.p0;

import fl.StringsKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import strings.MessageFormat;
import app.util.DependencyResolver;
import kotlin.io.TextStreamsKt;

public interface AssetConfigSource {
    /** AssetConfigSupport under the name the links recipe calls it by. */
    final class DefaultImpls {
        public static String readCustomConfig(AssetConfigSource assetConfigSource, Context context) {
            return AssetConfigSupport.readCustomConfig(assetConfigSource, context);
        }

        public static boolean hasAssets(AssetConfigSource assetConfigSource, Context context) {
            return AssetConfigSupport.hasAssets(assetConfigSource, context);
        }

        /** readCustomConfig and hasAssets, under the names the location recipe calls them by. */
        public static String readContent(AssetConfigSource assetConfigSource, Context context) {
            return readCustomConfig(assetConfigSource, context);
        }

        public static boolean isAvailable(AssetConfigSource assetConfigSource, Context context) {
            return hasAssets(assetConfigSource, context);
        }
    }

    final class AssetConfigSupport {
        /**
         * Returns path unchanged when StringsKt.D(path, "/", false, 2) is true, and otherwise
         * returns path with "/" appended; the result serves as a folder prefix.
         */
        public static String withTrailingSlash(String path) {
            return !StringsKt.D(path, "/", false, 2) ? path + "/" : path;
        }

        /**
         * Opens customConfig.json inside the asset folder, reads the whole stream as UTF-8 text
         * and returns it. A missing file or a read error surfaces as the original exception, even
         * though none is declared.
         */
        public static String readCustomConfig(AssetConfigSource assetConfigSource, Context context) {
            try {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                InputStream open = context.getAssets().open(withTrailingSlash(assetConfigSource.getAssetPath()) + "customConfig.json");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(\"${c\u2026red()}customConfig.json\")");
                Charset charset = kotlin.text.Charsets.UTF_8;
                Reader inputStreamReader = new InputStreamReader(open, charset);
                // An InputStreamReader is never a BufferedReader, so this always wraps it with an
                // 8192-char buffer.
                BufferedReader bufferedReader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                String content;
                try {
                    content = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable error) {
                    // On failure the reader is closed with the error attached and the error is
                    // rethrown; on success it is closed with null after reading.
                    try {
                        throw error;
                    } finally {
                        DependencyResolver.closeFinally(bufferedReader, error);
                    }
                }
                DependencyResolver.closeFinally(bufferedReader, null);
                return content;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Returns true only when listing the asset folder gives a non-null, non-empty array. Any
         * throwable during listing yields false instead of propagating.
         */
        public static boolean hasAssets(AssetConfigSource assetConfigSource, Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            boolean hasAny = false;
            try {
                String[] list = context.getAssets().list(assetConfigSource.getAssetPath());
                if (list != null && list.length != 0) {
                    hasAny = true;
                }
                return hasAny;
            } catch (Throwable ignored) {
                return false;
            }
        }

        /**
         * Copies the asset folder into the cache first, then returns the File for its copy, whose
         * path joins "custom-overrides/" and the asset path. The copy runs again on every call,
         * overwriting files copied earlier.
         */
        public static File overridesFile(AssetConfigSource assetConfigSource, Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            copyAssets(assetConfigSource, context, assetConfigSource.getAssetPath(), "custom-overrides/");
            StringBuilder a = androidx.activity.c_2.a("custom-overrides/");
            a.append(assetConfigSource.getAssetPath());
            return new File(context.getCacheDir(), a.toString());
        }

        // Copies the asset tree below path into the cache; returns true when path is a single file.
        public static boolean copyAssets(AssetConfigSource assetConfigSource, Context context, String path, String targetDir) {
            // An entry whose listing is null or empty counts as a file and returns true. A
            // non-empty listing counts as a folder: its cache folder is created, each child is
            // handled recursively, and false is returned.
            try {
                AssetManager assets = context.getAssets();
                String[] list = assets.list(path);
                boolean isFile = true;
                if (list != null && list.length != 0) {
                    String withTrailingSlash = withTrailingSlash(path);
                    File file = new File(context.getCacheDir(), MessageFormat.concat(targetDir, withTrailingSlash));
                    // The folder is created before any child file is written, so the
                    // FileOutputStreams below have a parent directory.
                    file.mkdirs();
                    for (String name : list) {
                        // Only children that report true, meaning files, are copied here;
                        // subfolders have already copied their own contents in the recursive call.
                        if (copyAssets(assetConfigSource, context, withTrailingSlash + name, targetDir)) {
                            File file2 = new File(context.getCacheDir(), p0.c(targetDir, withTrailingSlash, name));
                            // Both streams are closed on success and on failure, the input before
                            // the output, and the bytes are copied with an 8192-byte buffer.
                            FileOutputStream fileOutputStream = new FileOutputStream(file2);
                            try {
                                InputStream open = assets.open(withTrailingSlash + name);
                                try {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(open, "input");
                                    DependencyResolver.copyTo(open, fileOutputStream, 8192);
                                } catch (Throwable error) {
                                    try {
                                        throw error;
                                    } finally {
                                        DependencyResolver.closeFinally(open, error);
                                    }
                                }
                                DependencyResolver.closeFinally(open, null);
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } finally {
                                    DependencyResolver.closeFinally(fileOutputStream, error);
                                }
                            }
                            DependencyResolver.closeFinally(fileOutputStream, null);
                        }
                    }
                    isFile = false;
                }
                return isFile;
            } catch (Throwable thrown) {
                // Any failure, including an IOException from list or open, is rethrown unchecked,
                // so files copied before it stay in the cache.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable leaves unchanged. The
            // RuntimeException return type only lets callers write throw sneakyThrow(t) so the
            // compiler sees the branch end.
            throw (T) thrown;
        }
    }

    /**
     * Asset folder, relative to the assets root, that every method here reads, lists or copies.
     */
    String getAssetPath();

    /**
     * DefaultImpls.isAvailable answers this by calling hasAssets.
     */
    boolean isAvailable(Context context);
}
