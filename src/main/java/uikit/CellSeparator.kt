/*
 * Holds list cell helpers that only forward. DividerStyle passes drawable, last-item and width
 * flags and inset to Divider.DividerStyle unchanged, and loadImage hands off to
 * ViewBinder.loadImage. setTextOrHide calls views.setTextOrHide, imported as showTextOrHide so
 * that call is told apart from this function.
 */
package uikit

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.bind.Divider
import app.ui.bind.ViewBinder
import com.allevan.core.asset.recipe.Asset
import kotlinx.coroutines.CoroutineScope
import views.setTextOrHide as showTextOrHide

/** The separator of a list's cells: the dividers' style, which the widget collection rows take too. */
object CellSeparator {
    open class DividerStyle(drawable: Drawable, includeLast: Boolean, fullWidth: Boolean, inset: Int?) :
        Divider.DividerStyle(drawable, includeLast, fullWidth, inset)
}

/** Shows the image [url] in [format] while [scope] lasts; nothing for none. */
fun ImageView.loadImage(url: String?, scope: CoroutineScope, format: Asset.Format.FormatVariant? = null) =
    ViewBinder.loadImage(this, url, scope, format)

/** views.setTextOrHide, under the package the activity cards import it from. */
fun android.widget.TextView.setTextOrHide(text: String?) = showTextOrHide(text)
