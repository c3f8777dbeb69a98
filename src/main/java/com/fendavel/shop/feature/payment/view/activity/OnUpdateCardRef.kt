/*
 * Callback that marks the card confirmation view model as loading, then updates the card and pays
 * in a coroutine.
 */
package com.fendavel.shop.feature.payment.view.activity

import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest
import app.payment.model.AddCardRequest
import androidx.lifecycle.viewModelScope
import presentation.updateCardAndPay
import kotlinx.coroutines.launch

class OnUpdateCardRef(
    private val activity: CardConfirmationActivity
) : (String, AddCardRequest) -> Unit {
    override fun invoke(amount: String, card: AddCardRequest) {
        // When the intent has no ExtraOrderRequest, an empty default request is used.
        val orderIdVal = activity.intent.getParcelableExtra<CardCreateOrderRequest>("ExtraOrderRequest")
            ?: CardCreateOrderRequest()
        val vm = activity.viewModel
        // If uiState holds null, copy is skipped and null is passed to setState.
        vm.setState(
            vm.uiState.value?.copy(
                isLoading = true,
            )
        )
        // Runs in viewModelScope, so it outlives the activity and stops only when the view model
        // is cleared.
        vm.viewModelScope.launch {
            updateCardAndPay(vm, card, amount, orderIdVal)
        }
    }
}
