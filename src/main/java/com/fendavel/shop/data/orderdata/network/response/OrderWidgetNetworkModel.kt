/*
 * Maps an order status widget whose snake_case JSON keys reach camelCase properties through the
 * annotations. It is a plain class rather than a data class, so it has no generated equals, copy
 * or toString.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

class OrderWidgetNetworkModel(

    @field:SerializedName("order_id")
    val orderId: Int? = null,

    @field:SerializedName("customer_id")
    val customerId: Int? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("title_status")
    val titleStatus: String? = null,

    @field:SerializedName("description_status")
    val descriptionStatus: String? = null,

    @field:SerializedName("image_url")
    val imageUrl: String? = null,

    @field:SerializedName("is_dismissed")
    val isDismissed: Boolean? = null
)
