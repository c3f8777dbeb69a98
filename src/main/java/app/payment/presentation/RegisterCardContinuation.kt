/*
 * Registers a card through the credit card view model's use case and reports the outcome on its
 * card state. On failure, the error message is logged and then posted inside a Failure. On
 * success, the returned card key is compared against the payment channel codes, and any matching
 * channel is updated before Unavailable is posted.
 */
package app.payment.presentation

import app.payment.model.AddCardRequest
import app.state2.PaymentCheck

class RegisterCardContinuation(
    private val viewModel: CreditCardViewModel,
    private val cardInput: AddCardRequest,
) {
    suspend operator fun invoke() {
        val result = viewModel.registerCardUseCase.invoke(cardInput, false)
        when {
            result.isFailure
                -> {
                result.exceptionOrNull()?.message.run {
                    // A null message is logged as an empty string, but the posted Throwable keeps
                    // the null message.
                    viewModel.orderAnalyticRepository.info(this ?: "")
                    viewModel.mutableCardState.postValue(
                        PaymentCheck.Failure(
                            Throwable(
                                message = this
                            )
                        )
                    )
                }
            }

            result.isSuccess -> {
                val result = result.getOrThrow()
                val getTokenId = result.cardKey
                val getChannel = viewModel.paymentRepository.getPaymentChannels()
                if (getChannel.isSuccess) {
                    // The match is exact and case-sensitive. If the channel fetch fails or no code
                    // matches, nothing is updated, but Unavailable is still posted.
                    val tokenIdChannel = getChannel.getOrThrow().find { channelFilter ->
                        channelFilter.paymentChannelCode.equals(
                            other = getTokenId,
                            ignoreCase = false
                        )
                    }
                    if (tokenIdChannel != null) {
                        viewModel.paymentRepository.updatePaymentChannel(tokenIdChannel)
                    }
                }
                viewModel.mutableCardState.postValue(PaymentCheck.Unavailable)
            }
        }
    }
}
