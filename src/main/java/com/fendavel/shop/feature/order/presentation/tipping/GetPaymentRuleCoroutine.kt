package com.fendavel.shop.feature.order.presentation.tipping

import com.fendavel.shop.data.payment.network.model.param.PaymentRuleParam
import com.fendavel.shop.data.payment.network.model.param.PaymentRulePaymentChannel
import app.errors.extractErrorMessage

/** Loads the payment rule for a tip and publishes loading, success or error state. */
internal class GetPaymentRuleCoroutine(
    private val viewModel: TippingViewModel,
    private val orderId: Int,
    private val channelData: String,
) {

    suspend fun run() {
        // Loading is published before the request, so the UI shows progress for the whole call.
        viewModel.paymentRuleTippingState.value = PaymentRuleState.Loading
        val paymentChannel = PaymentRulePaymentChannel(
            channels = listOf(channelData)
        )
        val param = PaymentRuleParam(
            orderId = orderId,
            paymentChannel = paymentChannel,
            paymentType = "TIPPING",
        )
        // A failure returns to Idle carrying the extracted message instead of a separate error
        // state, so the form can be retried.
        viewModel.paymentRepository.getPaymentRule(param)
            .onSuccess { data ->
                viewModel.paymentRuleTippingState.value = PaymentRuleState.Success(data)
            }.onFailure { throwable ->
                viewModel.paymentRuleTippingState.value = PaymentRuleState.Idle(
                    errorMessage = throwable.extractErrorMessage(),
                )
            }
    }
}
