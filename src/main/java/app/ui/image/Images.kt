/*
 * Downloads and decodes an image on the IO dispatcher, then sets it on the view in the caller's
 * scope.
 */
package app.ui.image

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Loads the image at [url] into this view while [lifecycleScope] lasts; the view keeps what it shows
 * when the image can't be had (no network, not an image).
 */
fun ImageView.loadImage(url: String, lifecycleScope: CoroutineScope) {
    // The drawable is set on the scope's own dispatcher, so the scope must dispatch on the main
    // thread.
    lifecycleScope.launch {
        val bitmap = withContext(Dispatchers.IO) {
            // Any thrown failure, or a stream that BitmapFactory cannot decode, gives null; use
            // closes the stream in every case.
            runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
        }
        if (bitmap != null) setImageDrawable(BitmapDrawable(resources, bitmap))
    }
}
