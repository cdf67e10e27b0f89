package app.text

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import app.ui.setText
import app.validation.FormField
import app.validation.NotEmptyRule
import app.validation.ValidationRule
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

/** Reading text input layouts, and making form fields of them. */
object TextInputUtils {

    /** The layout's text, trimmed; empty when it has none. */
    @JvmStatic
    fun requireText(layout: TextInputLayout): String = layout.editText?.text?.toString()?.trim().orEmpty()

    /** Whether the spinner has an item selected; when not, it shows that a choice is required. */
    @JvmStatic
    fun requireSelectionValidity(spinner: MaterialSpinner): Boolean {
        val valid = spinner.selectedItem != null
        if (!valid) spinner.error = NotEmptyRule().errorMessage
        return valid
    }

    @JvmStatic
    fun setText(layout: TextInputLayout, text: String) {
        layout.setText(text)
    }

    /**
     * A form field over [layout] (a MaterialSpinner too, whose field shows the selected item):
     * a failing rule shows its message on the layout and puts [errorBackground] on the field.
     */
    @JvmStatic
    fun validatedField(
        layout: TextInputLayout?,
        rules: List<ValidationRule<CharSequence>>,
        background: Drawable?,
        errorBackground: Drawable?
    ): FormField = FormField(
        { layout?.editText?.text ?: "" },
        rules,
        { error ->
            layout?.error = error
            val drawable = if (error == null) background else errorBackground
            if (drawable != null) layout?.editText?.background = drawable
        },
        object : FormField.FieldWatcher {
            private var textWatcher: TextWatcher? = null

            override fun watch(onChange: () -> Unit) {
                textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) = onChange()
                }
                layout?.editText?.addTextChangedListener(textWatcher)
            }

            override fun unwatch() {
                layout?.editText?.removeTextChangedListener(textWatcher)
                textWatcher = null
            }
        }
    )
}
