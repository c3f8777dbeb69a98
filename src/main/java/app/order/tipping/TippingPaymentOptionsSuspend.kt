/*
 * Loads the tipping payment options and emits them as one Result of flattened channel items, or
 * emits the load's exception as a failure. Each channel is copied field by field, with a null
 * sub-name or minimum amount replaced by an empty value.
 */
package app.order.tipping

import kotlinx.coroutines.flow.FlowCollector
import payment.model.PaymentOptionDataUiModel

suspend fun PaymentRepositories.tippingPaymentOptionsSuspend(
    result: FlowCollector<Result<PaymentOptionDataUiModel>>
) {
    paymentRepository.getPaymentOptions("tipping")
        .onSuccess { paymentOptions ->

            val paymentChannelItems = paymentOptions.flatMap {
                // Channels from every option are concatenated in option order, so options with 2
                // and 3 channels give one list of 5.
                it.paymentChannel.map { channel ->
                    PaymentOptionDataUiModel.PaymentChannelItem(
                        id = channel.paymentChannelId,
                        name = channel.paymentChannelName,
                        code = channel.paymentChannelCode,
                        subName = channel.paymentChannelSubName.orEmpty(),
                        activeStatus = channel.paymentChannelActiveStatus,
                        discountAmount = channel.paymentChannelDiscountAmount,
                        imageUrl = channel.paymentChannelImageUrl,
                        minimumAmount = channel.paymentChannelMinimumAmount.orEmpty()
                    )
                }
            }

            result.emit(
                Result.success(PaymentOptionDataUiModel(paymentChannelItems))
            )
        }.onFailure { result.emit(Result.failure(it)) }
}
