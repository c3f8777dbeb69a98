package com.fendavel.shop.data.orderdata.network.response

import app.annotation.FieldAlias

/**
 * Both fields are nullable, so a missing fee object leaves paymentFee null.
 */
data class TopUpOrderCalculateCostResponse(
    @FieldAlias("total_final_pay")
    val totalFinalPay: Int? = null,
    @FieldAlias("payment_fee")
    val paymentFee: TopUpOrderCalculatePaymentFeeResponse? = null,
)
