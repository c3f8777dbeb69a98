/*
 * Exposes the card list state and starts loading it as soon as the view model is created, with the
 * results filled in by fetchAllCards.
 */
package app.payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.CardApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CardListViewModel(val cardRepository: CardApi) : ViewModel() {
    private val _uiState: MutableStateFlow<CardListResult> = MutableStateFlow(CardListResult.Idle)
    val uiState: MutableStateFlow<CardListResult> = _uiState

    init {
        // Loading is set before the fetch starts, so observers never see Idle after creation.
        uiState.value = CardListResult.Loading
        viewModelScope.launch { fetchAllCards() }
    }
}
