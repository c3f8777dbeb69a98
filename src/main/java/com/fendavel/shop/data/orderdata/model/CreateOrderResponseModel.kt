/*
 * Same shape as CreateOrderResponse, but each optional slot holds a CreateOrderResponseDataModel.
 */
package com.fendavel.shop.data.orderdata.model

data class CreateOrderResponseModel(
    private val normalOrders: CreateOrderResponseDataModel? = null,
    private val specialOrders: CreateOrderResponseDataModel? = null
) {
    fun getNormalOrders() = normalOrders
    fun getSpecialOrders() = specialOrders
}
