/*
 * Handles a payment channel pick by storing the channel in selectedOption and setting tippingState
 * to Idle, which TippingStateCoroutine treats as the signal to hide the bottom sheet.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.MutableState
import payment.model.PaymentOptionDataUiModel

internal class TippingSelectionHandler(
    private val selectedOption: MutableState<PaymentOptionDataUiModel.PaymentChannelItem>,
    private val tippingState: MutableState<TippingState>
) : (PaymentOptionDataUiModel.PaymentChannelItem) -> Unit {
    override fun invoke(channel: PaymentOptionDataUiModel.PaymentChannelItem) {
        selectedOption.value = channel
        tippingState.value = TippingState.Idle
    }
}
