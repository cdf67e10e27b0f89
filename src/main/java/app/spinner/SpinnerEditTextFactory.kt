/*
 * Builds a spinner's text field. With a theme resource, it wraps the factory's context in that
 * theme and passes style attribute 0; otherwise it uses the spinner's own context.
 */
package app.spinner

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import com.ixvadex.cablevision.ui.spinner.MaterialSpinner

class SpinnerEditTextFactory(
    private val spinner: MaterialSpinner,
    private val context: Context
) : () -> TextInputEditText {

    override fun invoke(): TextInputEditText {
        return spinner.themeResId?.let {
            ContextThemeWrapper(
                context, it
            ).let {
                TextInputEditText(it, null, 0)
            }
        }?: TextInputEditText(spinner.context, null)
    }
}
