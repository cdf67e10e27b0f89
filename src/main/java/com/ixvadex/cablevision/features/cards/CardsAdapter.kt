/*
 * Binds a fixed list of CardDTO to item_card rows. Each row shows the card's brand icon when it
 * has one, along with its number, and its delete button passes that card to the callback.
 */
package com.ixvadex.cablevision.features.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dto.CardDTO
import com.ixvadex.cablevision.R

/** Rows of saved cards; the delete button hands its card to [onDelete]. */
class CardsAdapter(
	private val cards: List<CardDTO>,
	private val onDelete: (CardDTO) -> Unit
) : RecyclerView.Adapter<CardsAdapter.CardViewHolder>() {

	class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)

	override fun getItemCount(): Int = cards.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
		CardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false))

	override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
		val card = cards[position]
		val icon = card.getCardBrandIcon()
		holder.itemView.findViewById<ImageView>(R.id.cardBrandImage).apply {
			// INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not a
			// card has a brand icon. The image resource is set only when an icon exists.
			visibility = if (icon != null) View.VISIBLE else View.INVISIBLE
			if (icon != null) setImageResource(icon)
		}
		holder.itemView.findViewById<TextView>(R.id.cardNumberText).text = card.cardNumber
		holder.itemView.findViewById<View>(R.id.deleteButton).setOnClickListener { onDelete(card) }
	}
}
