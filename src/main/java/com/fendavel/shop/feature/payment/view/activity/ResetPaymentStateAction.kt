package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import app.balance.CheckoutSection

/**
 * Resets the checkout section state to idle.
 */
class ResetPaymentStateAction(
    private val state: MutableState<CheckoutSection>
) : () -> Unit {
    /**
     * Calling it again while already Idle leaves the state unchanged.
     */
    override fun invoke() {
        state.value = CheckoutSection.Idle
    }
}
