/*
 * On delete click, marks the card detail state as loading and starts the view model's card
 * deletion in its own scope.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.lifecycle.viewModelScope
import app.payment.presentation.deleteCard
import kotlinx.coroutines.launch

internal class CardDeleteClickReference(
    private val activity: CardDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        val vm = activity.viewModel
        // The id comes from the "ExtraCardId" extra; if it is absent the id is 0.
        val cardId = activity.intent.getIntExtra("ExtraCardId", 0)
        val first = vm.state.value
        // The copy keeps every other field; a null state stays null.
        vm.setState((if (first == null) null else first.copy(loading = true)))
        vm.viewModelScope.launch {
            vm.deleteCard(cardId)
        }
    }
}
