package app.text

import app.ui.text
import com.google.android.material.textfield.TextInputLayout

/** The layout's text, trimmed, as the edit forms read it. */
fun TextInputLayout.getInputText(): String = text

/** Puts [text] in the layout's field, as the edit forms fill it. */
fun TextInputLayout.setInputText(text: String) {
    this.text = text
}
