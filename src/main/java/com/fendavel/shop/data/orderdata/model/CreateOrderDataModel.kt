/*
 * Holds the result of creating an order: one parent record with id and payment status, plus child
 * entries that may each carry an order.
 */
package com.fendavel.shop.data.orderdata.model

data class CreateOrderDataModel(
    val parent: CreateOrderParentDataModel = CreateOrderParentDataModel(),
    val children: List<CreateOrderChildDataModel> = listOf()
) {
    data class CreateOrderParentDataModel(
        val id: Int = 0,
        val paymentStatus: String = ""
    )

    /**
     * Because order defaults to null, code reading a child must handle a child that has no order.
     */
    data class CreateOrderChildDataModel(
        val order: CreateOrderOrderDataModel? = null,
    )

    data class CreateOrderOrderDataModel(
        val id: Long = 0,
        val invoice: String = "",
        val orderType: String = "",
        val status: String = ""
    )
}
