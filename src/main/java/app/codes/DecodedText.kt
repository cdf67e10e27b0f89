package app.codes

import android.widget.TextView
import app.text.fromHtml

/** Shows [text], which the server sends as HTML (tags and entities), as styled text; null shows nothing. */
fun TextView.setDecodedText(text: String?) {
    this.text = text?.fromHtml()
}
