package common

import android.widget.ImageView
import bind.loadImage
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the content image [imageName] (bind.loadImage: from the content's files, nothing fetched,
 * so neither the scope nor [animated] has anything to wait for or fade in).
 */
fun ImageView.loadImage(imageName: String, scope: CoroutineScope, animated: Boolean) = loadImage(imageName)
