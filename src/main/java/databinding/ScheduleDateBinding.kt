/*
 * Inflates schedule_date and returns the root together with five views found in it by id, so
 * callers use typed fields instead of findViewById. The fields have non-null types, so an id
 * missing from the layout throws NullPointerException when the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.cablevision.R
import com.ixvadex.cablevision.ui.date.MaterialDateTimeTextInput

/**
 * The view binding of `schedule_date`, written by hand: the build has no view-binding generator.
 * It holds the views of the IPTV receiver's schedule-date form.
 */
class ScheduleDateBinding(
    val root: View,
    val alternativeNumberLayout: TextInputLayout,
    val installationDateLayout: MaterialDateTimeTextInput,
    val fromPreferredTimeLayout: MaterialDateTimeTextInput,
    val toPreferredTimeLayout: MaterialDateTimeTextInput,
    val sendRequestButton: MaterialButton,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScheduleDateBinding {
            // With attachToParent true and a parent given, the inflater returns the parent, so
            // root is then the parent and the ids are looked up inside it.
            val view = inflater.inflate(R.layout.schedule_date, parent, attachToParent)
            return ScheduleDateBinding(
                view,
                view.findViewById(R.id.alternativeNumberLayout),
                view.findViewById(R.id.installationDateLayout),
                view.findViewById(R.id.fromPreferredTimeLayout),
                view.findViewById(R.id.toPreferredTimeLayout),
                view.findViewById(R.id.sendRequestButton),
            )
        }
    }
}
