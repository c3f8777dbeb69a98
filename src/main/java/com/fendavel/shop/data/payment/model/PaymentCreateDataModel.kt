/*
 * Records a created payment's ids, status, amount, method and source fields.
 */
package com.fendavel.shop.data.payment.model

data class PaymentCreateDataModel(
    val createdBy: String = "",
    val id: Int = 0,
    val status: String = "",
    val orderId: Int = 0,
    val paymentCode: String = "",
    val amount: Int = 0,
    val paymentMethod: String = "",
    val orderType: String = "",
    val pgSource: String = "",
    val pgSourceId: String = "",
    val additionalParams: PaymentCreateAdditionalParamsDataModel =
        PaymentCreateAdditionalParamsDataModel(),
)
