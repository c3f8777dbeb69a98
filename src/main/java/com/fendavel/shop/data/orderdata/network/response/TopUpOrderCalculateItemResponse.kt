package com.fendavel.shop.data.orderdata.network.response

import app.annotation.FieldAlias

/**
 * Each field defaults to null, so an item may lack either value.
 */
data class TopUpOrderCalculateItemResponse(
    @FieldAlias("product_id")
    val productId: Int? = null,
    @FieldAlias("order_quantity")
    val orderQuantity: Int? = null,
)
