/*
 * Returns a callback that sets the shared payment status state back to ScreenState.Idle.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import app.cart.presentation.ScreenState

fun resetStateAction(paymentStatusState: MutableState<ScreenState>): () -> Unit = {
    paymentStatusState.value = ScreenState.Idle
}
