package com.fendavel.shop.data.orderdata.network.response

import app.annotation.FieldAlias

/**
 * Any of the three sections may be absent, and toModel fills in defaults for each.
 */
data class TopUpOrderCalculateResponse(
    @FieldAlias("payment")
    val payment: TopUpOrderCalculatePaymentResponse? = null,
    @FieldAlias("items")
    val items: List<TopUpOrderCalculateItemResponse>? = null,
    @FieldAlias("cost")
    val cost: TopUpOrderCalculateCostResponse? = null,
)
