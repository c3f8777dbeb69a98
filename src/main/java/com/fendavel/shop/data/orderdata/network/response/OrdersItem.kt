package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field may be null, so even orderId needs a check before use.
 */
data class OrdersItem(
    @b_2("paid_at")
    val paidAt: Long? = null,

    @b_2("item_image_url")
    val itemImageUrl: String? = null,


    @b_2("parent_id")
    val parentId: Int? = null,

    @b_2("created_at")
    val createdAt: Long? = null,

    @b_2("order_type")
    val type: String? = null,

    @b_2("order_id")
    val orderId: Int? = null,

    @b_2("status_fmt")
    val statusFmt: String? = null,

    @b_2("status_fmt_font_color")
    val fontColor: String? = null,

    @b_2("payment_status")
    val paymentStatus: String? = null,

    @b_2("order_type_label")
    val orderTypeLabel: String? = null,

    @b_2("label_text")
    val labelText: String? = null,
    @b_2("label_color")
    val labelColor: String? = null
)
