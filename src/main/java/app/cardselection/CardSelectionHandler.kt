package app.cardselection

import androidx.lifecycle.MutableLiveData
import app.cards.CardsUseCase
import app.cards.SelectCardUseCase
import app.di.LiveUseCaseTask
import app.di2.Resource
import app.di2.SingleLiveEvent
import app.dto.CardDTO
import app.error.AppExceptionFactory
import app.webview.BaseViewModel

/**
 * View model of the saved cards screen: the profile's credit cards, and removing one of them, after
 * which the list is loaded again.
 */
class CardSelectionHandler(
    val getCards: CardsUseCase,
    val cancelCard: SelectCardUseCase,
    val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    val cards = MutableLiveData<Resource<List<*>>>()

    /** One removal's outcome; on success the screen loads the list again. */
    val deleteResult = SingleLiveEvent<Resource<Unit>>()

    override fun onCleared() {
        getCards.dispose()
        cancelCard.dispose()
    }

    fun loadCards() {
        LiveUseCaseTask(getCards, Unit, cards, appExceptionFactory) { loadCards() }.execute()
    }

    fun deleteCard(card: CardDTO) {
        LiveUseCaseTask(cancelCard, SelectCardUseCase.Params(card.cardId), deleteResult, appExceptionFactory, null).execute()
    }
}
