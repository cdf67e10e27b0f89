package app.ui

import com.google.android.material.textfield.TextInputLayout

/** The layout's text, trimmed; empty when it has none. */
val TextInputLayout.text: String
    get() = editText?.text?.toString()?.trim().orEmpty()

fun TextInputLayout.setText(text: String) {
    editText?.setText(text)
}
