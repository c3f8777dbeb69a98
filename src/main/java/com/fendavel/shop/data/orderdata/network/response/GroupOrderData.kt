/*
 * An order record with its items, status, tipping, review and label; every field, nested ones
 * included, defaults to null, so a partial payload still builds an instance.
 */
package com.fendavel.shop.data.orderdata.network.response

data class GroupOrderData(
    val orderId: Int? = null,
    val invoice: String? = null,
    val orderType: String? = null,
    val items: List<OrderItemData>? = null,
    val note: String? = null,
    val cancelReason: String? = null,
    val timingTitle: String? = null,
    val status: String? = null,
    val orderTipping: OrderTipping? = null,
    val orderReview: OrderReview? = null,
    val label: Label? = null
) {
    /**
     * Review attached to the order; a single textReview string and a textReviews list are held
     * side by side.
     */
    data class OrderReview(
        val additionalComment: String? = null,
        val isUpdated: Boolean? = null,
        val scoreReview: String? = null,
        val textReview: String? = null,
        val textReviews: List<TextReview>? = null
    ) {
        data class TextReview(
            val comment: String? = null,
            val id: Int? = null,
            val type: String? = null
        )
    }

    data class Label(
        val iconUrl: String? = null,
        val text: String? = null,
        val color: String? = null
    )
}
