/*
 * Pairs optional normal and special order results from the network response type, each null by
 * default and read through its getter.
 */
package com.fendavel.shop.data.orderdata.model

import com.fendavel.shop.data.orderdata.network.response.CreateOrderResponseData

data class CreateOrderResponse(
    private val normalOrders: CreateOrderResponseData? = null,
    private val specialOrders: CreateOrderResponseData? = null
) {
    fun getNormalOrders() = normalOrders
    fun getSpecialOrders() = specialOrders
}
