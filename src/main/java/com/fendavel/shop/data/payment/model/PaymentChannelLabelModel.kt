/*
 * A non-null list that pairs each payment channel code with its display label.
 */
package com.fendavel.shop.data.payment.model

data class PaymentChannelLabelModel(
    val data: List<PaymentOptionLabel>
) {
    data class PaymentOptionLabel(
        val paymentChannelCode: String,
        val paymentChannelLabel: String,
    )
}
