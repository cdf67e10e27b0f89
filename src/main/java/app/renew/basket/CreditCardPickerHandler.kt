/*
 * Builds a CreditCardSpinnerAdapter from the cards and the preselected id, then shows it as a list
 * dialog.
 */
package app.renew.basket

import app.di.DialogClickListener
import app.dto.CardDTO
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import kotlin.jvm.internal.Lambda

/** Shows a dialog for picking one of the given credit cards. */
class CreditCardPickerHandler(
    val fragment: AutoRenewalFragment
) : Lambda<Unit>(2), (List<CardDTO>, Long?) -> Unit {
    override fun invoke(cards: List<CardDTO>, selectedId: Long?) {
        (CreditCardSpinnerAdapter(
            selectedId,
            cards
        )).let { adapter ->
            fragment.activity?.let { context ->
                MaterialAlertDialogBuilder(context).run {
                    // No dialog is shown if the fragment has no activity. Picking a row is passed
                    // to DialogClickListener with code 2, along with the adapter and the fragment.
                    setTitle(R.string.select_credit_card)
                    setAdapter(adapter, DialogClickListener(2, adapter, fragment))
                    // Cancel has a null listener, so it only closes the dialog and leaves the
                    // selection as it was.
                    setNegativeButton(R.string.cancel, null)
                    show()
                }
            }
        }
    }
}
