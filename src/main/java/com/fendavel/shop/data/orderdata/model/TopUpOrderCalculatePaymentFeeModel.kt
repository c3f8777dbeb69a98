/*
 * Holds the final price of the payment fee for a top-up calculation.
 */
package com.fendavel.shop.data.orderdata.model

data class TopUpOrderCalculatePaymentFeeModel(
    val priceFinal: Int = 0
)
