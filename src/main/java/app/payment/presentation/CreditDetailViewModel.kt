/*
 * Holds the card screen state in LiveData and starts loading the card list as soon as it is
 * created. The init block sets loading, fetches the cards in viewModelScope, then clears loading
 * and stores the list. setState is the only writer of stateLiveData.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.dispatchers.BaseDispatchers
import app.payment.CardApi
import app.payment.PaymentApi
import kotlinx.coroutines.launch

class CreditDetailViewModel(
	baseDispatchers: BaseDispatchers,
	val cardRepository: CardApi,
	internal val paymentRepository: PaymentApi,
) : BaseViewModel(baseDispatchers.dispatcher()) {

	private val stateLiveData = MutableLiveData(DetailCardState())
	val state: LiveData<DetailCardState> = stateLiveData

	init {
		setState(state.value?.copy(
			loading = true
		))
		viewModelScope.launch {
			val allCards = cardRepository.getCardList()
			// A failed fetch gives an empty list rather than an error.
			val listOfCards = allCards.getOrNull() ?: emptyList()
			setState(state.value?.copy(
				loading = false,
				cardList = listOfCards
			))
		}
	}

	/**
	 * A null argument is ignored and the last state is kept; state.value?.copy yields null only
	 * when no value is set.
	 */
	fun setState(newState: DetailCardState?) {
		newState?.let {
			stateLiveData.value = it
		}
	}
}
