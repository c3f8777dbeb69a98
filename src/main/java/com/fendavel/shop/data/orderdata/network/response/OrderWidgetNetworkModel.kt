package com.fendavel.shop.data.orderdata.network.response

import app.annotation.FieldAlias

/**
 * This is not a data class, so equality is by identity. A null isDismissed is distinct from false.
 */
class OrderWidgetNetworkModel(

    @field:FieldAlias("order_id")
    val orderId: Int? = null,

    @field:FieldAlias("customer_id")
    val customerId: Int? = null,

    @field:FieldAlias("status")
    val status: String? = null,

    @field:FieldAlias("title_status")
    val titleStatus: String? = null,

    @field:FieldAlias("description_status")
    val descriptionStatus: String? = null,

    @field:FieldAlias("image_url")
    val imageUrl: String? = null,

    @field:FieldAlias("is_dismissed")
    val isDismissed: Boolean? = null
)
