/*
 * Cost part of a top-up calculation; Gson reads total_final_pay and the nested payment_fee object.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class TopUpOrderCalculateCostResponse(
    @SerializedName("total_final_pay")
    val totalFinalPay: Int? = null,
    @SerializedName("payment_fee")
    val paymentFee: TopUpOrderCalculatePaymentFeeResponse? = null,
)
