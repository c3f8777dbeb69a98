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
        viewModel.selectedReviewsState.value = PaymentRuleState.Loading
        val paymentChannel = PaymentRulePaymentChannel(
            channelCode = listOf(channelData)
        )
        val param = PaymentRuleParam(
            orderId = orderId,
            paymentChannel = paymentChannel,
            paymentType = "TIPPING",
        )
        // A failure publishes Error with the extracted message, so the form can be retried.
        viewModel.paymentRepository.getPaymentRule(param)
            .onSuccess { data ->
                viewModel.selectedReviewsState.value = PaymentRuleState.Success(data)
            }.onFailure { throwable ->
                viewModel.selectedReviewsState.value = PaymentRuleState.Error(
                    throwable.extractErrorMessage(),
                )
            }
    }
}
