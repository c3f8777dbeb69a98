package com.fendavel.shop.data.orderdata.network.response

import app.annotation.FieldAlias

/**
 * priceFinal stays null when the fee object carries no price.
 */
data class TopUpOrderCalculatePaymentFeeResponse(
    @FieldAlias("price_final")
    val priceFinal: Int? = null,
)
