/*
 * Submits the card form by turning on loading, building an AddCardRequest from the current field
 * states and registering it in a view model coroutine.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.payment.model.AddCardRequest
import app.payment.presentation.AddCardViewModel
import app.payment.presentation.registerCard
import kotlinx.coroutines.launch

class SubmitCardAction(
    private val loadingState: MutableState<Boolean>,
    private val activity: AddCardActivity,
    private val cardNumberState: MutableState<String>,
    private val expiryState: MutableState<String>,
    private val cvvState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Loading turns on synchronously before the launch, so progress shows at once; this action
        // never turns it off.
        loadingState.value = true
        val cardViewModel = activity.viewModel
        // The amount is fixed at 0.0, and the fields are read once here, so later edits do not
        // change this request.
        val cardRequest = AddCardRequest(
            cardNumber = cardNumberState.value,
            validityPeriod = expiryState.value,
            cvv = cvvState.value,
            amount = 0.0
        )
        // Defaults to false when the intent lacks ExtraIsFromPayment.
        val fromPayment = activity.intent.getBooleanExtra(
            "ExtraIsFromPayment",
            false
        )
        // Runs in viewModelScope, so registration continues if the activity finishes and stops
        // only when the view model is cleared.
        cardViewModel.viewModelScope.launch {
            cardViewModel.registerCard(cardRequest, fromPayment)
        }
    }
}
