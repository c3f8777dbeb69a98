package com.fendavel.shop.data.payment.model

import com.fendavel.shop.data.payment.network.model.response.PaymentChannelLabelResponse

/**
 * Maps the label response to the non-null model: a null list gives an empty list, each null code
 * or label becomes an empty string, and the order is kept.
 */
fun PaymentChannelLabelResponse.toPaymentChannelLabelModel(): PaymentChannelLabelModel {
    return PaymentChannelLabelModel(
        data = data?.map{ paymentOptionLabel ->
            PaymentChannelLabelModel.PaymentOptionLabel(
                paymentChannelCode = paymentOptionLabel.paymentChannelCode.orEmpty(),
                paymentChannelLabel = paymentOptionLabel.paymentChannelLabel.orEmpty()
            )
        }.orEmpty()
    )
}
