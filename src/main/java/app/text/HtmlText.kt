package app.text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The HTML of this string as styled text. */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The HTML [html] as styled text. */
@JvmName("fromHtmlText")
fun fromHtml(html: String): Spanned = html.fromHtml()
