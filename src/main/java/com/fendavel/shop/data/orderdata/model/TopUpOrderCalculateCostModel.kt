/*
 * Holds a top-up order's final amount to pay together with its payment fee.
 */
package com.fendavel.shop.data.orderdata.model

data class TopUpOrderCalculateCostModel(
    val totalFinalPay: Int = 0,

    val paymentFee: TopUpOrderCalculatePaymentFeeModel =
        TopUpOrderCalculatePaymentFeeModel()
)
