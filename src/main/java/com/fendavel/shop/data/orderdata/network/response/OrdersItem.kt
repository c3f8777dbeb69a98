/*
 * Maps one order row of the history list from snake_case JSON keys through Gson's SerializedName.
 * Some properties carry other names than their keys: order_type fills type and
 * status_fmt_font_color fills fontColor, so a renamed property keeps its value while a changed key
 * string does not.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

/**
 * paidAt and createdAt are read as Long values, and every field defaults to null, so a row missing
 * any key still yields an object.
 */
data class OrdersItem(
    @SerializedName("paid_at")
    val paidAt: Long? = null,

    @SerializedName("item_image_url")
    val itemImageUrl: String? = null,


    @SerializedName("parent_id")
    val parentId: Int? = null,

    @SerializedName("created_at")
    val createdAt: Long? = null,

    @SerializedName("order_type")
    val type: String? = null,

    @SerializedName("order_id")
    val orderId: Int? = null,

    @SerializedName("status_fmt")
    val statusFmt: String? = null,

    @SerializedName("status_fmt_font_color")
    val fontColor: String? = null,

    @SerializedName("payment_status")
    val paymentStatus: String? = null,

    @SerializedName("order_type_label")
    val orderTypeLabel: String? = null,

    @SerializedName("label_text")
    val labelText: String? = null,
    @SerializedName("label_color")
    val labelColor: String? = null
)
