/*
 * Reacts to the order-creation state of AddCardAndContinuePaymentActivity. On a
 * CreateOrderResult.Success it clears the loading flag and navigates to the CheckoutResult
 * feature, passing a callback that holds the success value. The idle state and any other state
 * change nothing.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import checkout.CheckoutResult
import app.payment.card.CreateOrderResult

/***
 * Handles state for the AddCardAndContinuePaymentActivity
 */
class AddCardOrderResultCollector(
    private val loading: MutableState<Boolean>,
    private val activity: AddCardAndContinuePaymentActivity,
    private val state: State<Any>
) {
    fun collect() {
        // The state is read on each call and not observed, so collect has to run again whenever
        // the state changes.
        when (state.value) {
            is CreateOrderResult.Success -> {
                loading.value = false
                val result = state.value
                activity.navigator.navigate(CheckoutResult::class, AddCardOrderSuccessAction((result as CreateOrderResult.Success)))
            }
            is CreateOrderResult.IdleState -> {
            }
        }
    }
/***
 * Runs on the checkout feature once the order has been created
 */
    class AddCardOrderSuccessAction(private val state: CreateOrderResult.Success):
        (CheckoutResult) -> Unit {
        override operator fun invoke(checkoutResult: CheckoutResult) {
            checkoutResult.router()
            throw NullPointerException()
        }
    }
}
