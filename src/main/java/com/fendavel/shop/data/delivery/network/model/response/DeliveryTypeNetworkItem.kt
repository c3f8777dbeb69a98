/*
 * Delivery type model with non-null fields, so every field has a default.
 */
package com.fendavel.shop.data.delivery.network.model.response

data class DeliveryTypeNetworkItem(

	val imageUrl: String = "",

	val label: String = "",

	val locationId: Int = 0,

	val subTitle: String = "",

	val title: String = "",

	val tooltip: Tooltip = Tooltip(),

	val locationType: String = "",

	val isActive: Boolean = true
)
