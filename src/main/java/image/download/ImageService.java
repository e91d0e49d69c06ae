/*
 * Declares how drawables are fetched by media URL, either once or as a Flow, plus a check for
 * whether an image exists. The nested helpers supply a default flag for observeDrawable callers
 * that leave it out.
 */
package image.download;

import android.graphics.drawable.Drawable;

import com.allevan.core.asset.recipe.Asset;

import kotlinx.coroutines.flow.Flow;

public interface ImageService {
    Flow<Drawable> observeDrawable(String mediaUrl, boolean flag, Asset.Format.FormatVariant formatVariant);

    boolean hasImage(String mediaUrl);

    Drawable loadDrawable(String mediaUrl, boolean flag, Asset.Format.FormatVariant formatVariant);

    /** observeDrawable with the default-argument mask, under the name the links collection calls it by. */
    final class DefaultImpls {
        public static Flow observeDrawable(ImageService imageService, String mediaUrl, boolean flag, Asset.Format.FormatVariant formatVariant, int mask, Object marker) {
            return Defaults.observeDrawable$default(imageService, mediaUrl, flag, formatVariant, mask, marker);
        }
    }

    final class Defaults {
        public static Flow observeDrawable$default(ImageService imageService, String mediaUrl, boolean flag, Asset.Format.FormatVariant formatVariant, int mask, Object marker) {
            // Bit 2 of the mask means the flag argument was left out, so it defaults to true; e.g.
            // mask 2 with flag false still calls observeDrawable with true.
            if ((mask & 2) != 0) {
                flag = true;
            }
            // The format variant is always passed on as null.
            return imageService.observeDrawable(mediaUrl, flag, null);
        }
    }
}
