/*
 * Order status widget entry; all fields are nullable and default to null, so missing values stay
 * null.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderWidgetDataModel(

    val orderId: Int? = null,

    val customerId: Int? = null,

    val status: String? = null,

    val titleStatus: String? = null,

    val descriptionStatus: String? = null,

    val imageUrl: String? = null,

    val isDismissed: Boolean? = null
)
