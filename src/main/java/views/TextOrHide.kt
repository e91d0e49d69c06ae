package views

import android.view.View
import android.widget.TextView

/** Shows [text], or hides the view when there is none (it keeps its previous text then). */
fun TextView.setTextOrHide(text: String?) {
    if (text == null) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}
