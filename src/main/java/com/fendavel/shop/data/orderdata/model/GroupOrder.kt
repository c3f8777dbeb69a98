/*
 * Describes one order within a group: its identifiers, items, notes, cancel reason, status,
 * tipping, review and display label. The nested review and label types are plain value holders,
 * and every field has a default, so an instance can be built without arguments.
 */
package com.fendavel.shop.data.orderdata.model

data class GroupOrder(
    val orderId: Int = 0,
    val invoice: String = "",
    val orderType: String = "",
    val items: List<OrderItem> = listOf(),
    val note: String = "",
    val cancelReason: String = "",
    val timingTitle: String = "",
    val status: String = "",
    val orderTipping: OrderTipping = OrderTipping(),
    val orderReview: OrderReview = OrderReview(),
    val label: Label = Label()
) {
    /**
     * textReviews is the only nullable field in this file: it starts as an empty list but can also
     * hold null.
     */
    data class OrderReview(
        val additionalComment: String = "",
        val isUpdated: Boolean = false,
        val scoreReview: String = "",
        val textReview: String = "",
        val textReviews: List<TextReview>? = listOf()
    ) {
        data class TextReview(
            val comment: String = "",
            val id: Int = 0,
            val type: String = ""
        )
    }

    data class Label(
        val iconUrl: String = "",
        val text: String = "",
        val color: String = ""
    )
}
