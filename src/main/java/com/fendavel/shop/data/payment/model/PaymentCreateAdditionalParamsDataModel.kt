/*
 * Holds a checkout URL nested in a created-payment record, empty by default.
 */
package com.fendavel.shop.data.payment.model

data class PaymentCreateAdditionalParamsDataModel(
    val checkoutUrl: String = "",
)
