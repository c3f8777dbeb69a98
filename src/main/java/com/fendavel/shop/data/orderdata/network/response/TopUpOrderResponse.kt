package com.fendavel.shop.data.orderdata.network.response

import app.annotation.FieldAlias

/**
 * The order stays null when the response does not include it.
 */
data class TopUpOrderResponse(
    @FieldAlias("order")
    val order: TopUpOrderDataResponse? = null,
)
