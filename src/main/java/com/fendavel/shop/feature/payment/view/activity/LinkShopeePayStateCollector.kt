/*
 * Turns the current ShopeePay activation state into UI work for LinkShopeePayActivity. A failure
 * shows a snackbar. A success with a non-blank url navigates to the CheckoutResult feature with a
 * LinkShopeePayLambda for that url. Other states do nothing. collect suspends while the snackbar
 * shows, so it must run in a coroutine.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import checkout.CheckoutResult
import com.fendavel.shop.R
import contract.ShopeePayActivationState
import app.payment.ui.LinkShopeePayLambda

/***
 * Handles state for the LinkShopeePayActivity
 */
class LinkShopeePayStateCollector(private val stateHolder: ScaffoldState, private val activity: LinkShopeePayActivity, private val paymentState: State<ShopeePayActivationState>) {
    suspend fun collect() {
        when (paymentState.value) {
            is ShopeePayActivationState.Failed -> {
                // When the error has no message, the internal server error string is shown
                // instead.
                stateHolder.snackbarHostState.showSnackbar(
                    message = (paymentState.value as ShopeePayActivationState.Failed).error.message
                        ?: activity.getString(R.string.err_internal_server),
                )
            }
            is ShopeePayActivationState.Success -> {
                (paymentState.value as ShopeePayActivationState.Success).let {
                    val success = it.data.url
                    if (success.isNotBlank()) {
                        activity.navigator.navigate(CheckoutResult::class, LinkShopeePayLambda(activity, success))
                    }
                }
            }
            else -> {}
        }
    }
}
