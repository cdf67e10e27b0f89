/*
 * Lists the saved cards through CardSelectionHandler. It observes cards and builds a new
 * CardsAdapter for each result, and calls loadCards for the first load. A delete goes through a
 * yes/no dialog to deleteCard. Each deleteResult event triggers loadCards again, so the list shows
 * the removal.
 */
package com.ixvadex.cablevision.features.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.cardselection.CardSelectionHandler
import app.di.BaseFragment
import app.dto.CardDTO
import app.observer.MapViewModelFactory
import app.extensions.observeResource
import app.observer.observeEvent
import app.session.OrderRecord
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_manage_my_cards.*

/** The profile's saved credit cards (brand icon and number), each with a delete button that asks first. */
class ManageMyCardsFragment : BaseFragment() {

	@Inject
	lateinit var viewModelFactory: MapViewModelFactory

	/** The session, under the name its injector assigns. */
	@Inject
	lateinit var cardsAdapter: OrderRecord

	private val viewModel by viewModels<CardSelectionHandler> { viewModelFactory }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return createContentView(inflater.context, R.layout.fragment_manage_my_cards, 0, true)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Only CardDTO items are kept from the result, and items of any other type are dropped.
		// The adapter is replaced whole on each emission.
		observeResource(viewModel.cards) { cards ->
			cardsRV.adapter = CardsAdapter(cards.filterIsInstance<CardDTO>()) { confirmDelete(it) }
		}
		observeEvent(viewModel.deleteResult) { viewModel.loadCards() }
		viewModel.loadCards()
	}

	/** Removes the card once the user confirms. */
	private fun confirmDelete(card: CardDTO) {
		// No has a null listener, so it only closes the dialog and nothing is deleted.
		MaterialAlertDialogBuilder(requireContext())
			.setMessage(R.string.delete_card_confirmation_message)
			.setPositiveButton(R.string.yes) { _, _ -> viewModel.deleteCard(card) }
			.setNegativeButton(R.string.no, null)
			.show()
	}
}
