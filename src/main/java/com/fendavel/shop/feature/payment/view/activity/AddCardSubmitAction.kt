/*
 * Submits the entered card. It raises the submitting flag, builds an AddCardRequest from the
 * expiry, number and CVV states in that order, sets the add-card state to Loading, then runs
 * addCard in the view model's scope.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.payment.model.AddCardRequest
import com.fendavel.shop.feature.payment.view.presentation.AddCardState
import kotlinx.coroutines.launch

/**
 * Action for card submission
 */
class AddCardSubmitAction(
    private val isSubmitting: MutableState<Boolean>,
    private val activity: AddCardAndContinuePaymentActivity,
    private val expiryDate: MutableState<String>,
    private val cardNumber: MutableState<String>,
    private val cvv: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        isSubmitting.value = true
        val viewModel = activity.viewModel
        val request = AddCardRequest(
            expiryDate.value,
            cardNumber.value,
            cvv.value,
            0.0
        )
        // Loading is set before the coroutine is launched, so it is already in place when addCard
        // starts. The launch uses viewModelScope rather than a composition scope.
        viewModel.addCardState.value = AddCardState.Loading
        viewModel.viewModelScope.launch {
            viewModel.addCard(request = request)
        }
    }
}
