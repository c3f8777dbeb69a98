package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import app.balance.CheckoutSection

/**
 * Clears the checkout section state back to idle.
 */
class ClearPaymentStateAction(
    private val state: MutableState<CheckoutSection>
) : () -> Unit {
    override fun invoke() {
        // Same effect as ResetPaymentStateAction: the section returns to Idle.
        state.value = CheckoutSection.Idle
    }
}
