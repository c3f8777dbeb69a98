/*
 * Models the create-order reply as a nested parent with an id and payment status, plus a list of
 * child orders that each carry an id, invoice, type and status.
 */
package com.fendavel.shop.data.orderdata.network.response

data class CreateOrderV2Response(
    val parent: CreateOrderParentResponse? = null,
    val children: List<CreateOrderChildResponse>? = null
) {

    data class CreateOrderChildResponse(
        val order: CreateOrderOrderResponse? = null
    )

    data class CreateOrderOrderParentResponse(
        val id: Int? = null,
        val paymentStatus: String? = null
    )

    /**
     * Child order ids are Long, while the parent id is Int.
     */
    data class CreateOrderOrderResponse(
        val id: Long? = null,
        val invoice: String? = null,
        val orderType: String? = null,
        val status: String? = null
    )

    data class CreateOrderParentResponse(
        val parent: CreateOrderOrderParentResponse? = null
    )
}
