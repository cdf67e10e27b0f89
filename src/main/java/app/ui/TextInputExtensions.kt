package app.ui

import com.google.android.material.textfield.TextInputLayout

/** The layout's text, trimmed; empty when it has none. */
var TextInputLayout.text: String
    get() = editText?.text?.toString()?.trim().orEmpty()
    set(value) {
        editText?.setText(value)
    }

@JvmName("putText")
fun TextInputLayout.setText(text: String) {
    editText?.setText(text)
}
