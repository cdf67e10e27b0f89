/*
 * Adapts a list of saved cards for a spinner and adds a first row for proceeding with a new card;
 * each row shows a radio button that is checked for the current choice.
 */
package app.renew.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.dto.CardDTO
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ixvadex.cablevision.R

class CreditCardSpinnerAdapter(
    private val selectedCardId: Long?, // null == new card
    private val cards: List<CardDTO>
): BaseAdapter() {

    /**
     * There is one row more than there are cards, for the new-card row at position 0; an empty
     * list still gives that single row.
     */
    override fun getCount() = cards.size + 1

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        getView(position, convertView, parent)

    /**
     * Row 0 yields -1L instead of a card, and getView uses this to fill the new-card row. Card
     * rows are shifted by one: with cards of ids 7 and 9 and selectedCardId 9, position 2 is
     * cards[1] and its radio is checked.
     */
    override fun getItem(position: Int) = if (position == 0) -1L else cards[position - 1]

    override fun getItemId(position: Int): Long = if (position == 0) {
        -1L
    } else {
        cards[position - 1].cardId
    }

    override fun getView(position: Int, rowView: View?, parent: ViewGroup): View {
        val view = rowView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_credit_card_selection, parent, false)
        when (val card = getItem(position)) {
            is CardDTO -> with(view) {
                findViewById<MaterialRadioButton>(R.id.selectionRadio).isChecked =
                    card.cardId == selectedCardId
                card.getCardBrandIcon()?.also {
                    findViewById<ImageView>(R.id.image).setImageResource(it)
                } ?: findViewById<ImageView>(R.id.image).setImageDrawable(null)
                findViewById<TextView>(R.id.number).text = card.cardNumber
            }
            else -> with(view) {
                // The new-card row is checked only when no card id is selected.
                findViewById<MaterialRadioButton>(R.id.selectionRadio).isChecked = selectedCardId == null
                findViewById<ImageView>(R.id.image).setImageDrawable(null)
                findViewById<TextView>(R.id.number).text = context.getString(R.string.proceed_with_new_card)
            }
        }

        return view
    }

}
