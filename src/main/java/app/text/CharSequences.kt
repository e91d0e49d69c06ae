package app.text

import androidx.core.text.HtmlCompat

/** The text with its HTML markup (as content descriptions carry it) turned into styled text. */
fun String.toCharSequence(): CharSequence = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
