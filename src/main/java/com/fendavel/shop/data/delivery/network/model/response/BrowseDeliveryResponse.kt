/*
 * Delivery browse payload: a nullable list of delivery types and a headline, both null when
 * absent.
 */
package com.fendavel.shop.data.delivery.network.model.response

data class BrowseDeliveryResponse(

	val deliveryTypes: List<DeliveryTypesItem>? = null,

	val headline: String? = null
)
