/*
 * Merges a payment-options result with per-wallet balances into the review state used for tipping.
 * When the result succeeds with at least one channel, each channel whose code matches one of four
 * wallet codes (ignoring case) gets its balance through withBalance, and every other channel
 * passes through unchanged, giving Success. A success with no channels gives Idle, and a failure
 * gives Empty.
 */
package app.order.tipping

import com.fendavel.shop.feature.order.presentation.tipping.ReviewSubmitState
import payment.model.PaymentOptionDataUiModel

fun tippingOptionsMerge(
    it: Result<PaymentOptionDataUiModel>,
    ovoBalance: Double?,
    goPayBalance: Int?,
    shopeePayBalance: Int?,
    astroBalance: Int?
): ReviewSubmitState {
    it.getOrNull().let { paymentOption ->
        if (paymentOption?.paymentChannels.orEmpty().isNotEmpty()) {
            // Attach each wallet balance to its matching payment channel
            paymentOption?.paymentChannels?.map { paymentChannel ->
                when {
                    // The OVO balance arrives as a Double and is truncated to Int here, so
                    // 12500.75 becomes 12500.
                    paymentChannel.code.equals("ID_OVO", true) -> {
                        PaymentOptionDataUiModel.PaymentChannelItem.withBalance(
                            paymentChannel,
                            ovoBalance?.toInt()
                        )
                    }

                    paymentChannel.code.equals("GOPAY", true) -> {
                        PaymentOptionDataUiModel.PaymentChannelItem.withBalance(
                            paymentChannel,
                            goPayBalance
                        )
                    }

                    paymentChannel.code.equals("ID_SHOPEEPAY", true) -> {
                        PaymentOptionDataUiModel.PaymentChannelItem.withBalance(
                            paymentChannel,
                            shopeePayBalance
                        )
                    }

                    paymentChannel.code.equals("SALDO_ASTRO", true) -> {
                        PaymentOptionDataUiModel.PaymentChannelItem.withBalance(
                            paymentChannel,
                            astroBalance
                        )
                    }

                    else -> paymentChannel
                }
            }?.run {
                // copy keeps every other field of the options and swaps in the channel list that
                // carries the balances.
                paymentOption?.copy(paymentChannels = this)
            }?.let { paymentChannelWithBalanc ->
                return ReviewSubmitState.Success(paymentChannelWithBalanc)
            }
        }
    }

    // Reached only when there were no channels, whether the result succeeded with an empty list or
    // failed.
    return if (it.isSuccess) {
        ReviewSubmitState.Idle
    } else {
        it.exceptionOrNull()?.message.orEmpty()
        ReviewSubmitState.Empty()
    }
}
