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
import app.observer.observe
import app.observer.observeEvent
import app.session.OrderRecord
import com.ixvadex.cablevision.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_manage_my_cards.*

/** The profile's saved credit cards (brand icon and number), each with a delete button. */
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
		observe(viewModel.cards) { cards ->
			cardsRV.adapter = CardsAdapter(cards.filterIsInstance<CardDTO>()) { viewModel.deleteCard(it) }
		}
		observeEvent(viewModel.deleteResult) { viewModel.loadCards() }
		viewModel.loadCards()
	}
}
