package com.fendavel.shop.data.orderdata.network.response

import app.annotation.FieldAlias

/**
 * All order fields are optional and default to null.
 */
data class TopUpOrderDataResponse(
    @FieldAlias("id")
    val id: Int? = null,
    @FieldAlias("invoice")
    val invoice: String? = null,
    @FieldAlias("order_type")
    val orderType: String? = null,
)
