/*
 * Holds one optional message that is null by default.
 */
package com.fendavel.shop.data.orderdata.network.response

data class OrderCancelResponse(
    val message: String? = null
)
