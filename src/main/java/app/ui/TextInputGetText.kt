package app.ui

import com.google.android.material.textfield.TextInputLayout

/** The layout's trimmed text, as [text] reads it; callers that spell it as a call use this. */
fun TextInputLayout.getText(): String = text
