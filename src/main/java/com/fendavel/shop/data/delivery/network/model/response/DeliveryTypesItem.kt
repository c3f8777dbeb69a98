/*
 * Raw delivery type entry whose fields are all nullable and default to null; the mapper copies
 * neither iconUrl nor locationTypeId.
 */
package com.fendavel.shop.data.delivery.network.model.response

data class DeliveryTypesItem(

	val iconUrl: String? = null,

	val subTitle: String? = null,

	val imageUrl: String? = null,

	val tooltip: Tooltip? = null,

	val label: String? = null,

	val title: String? = null,

	val locationId: Int? = null,

	val locationType: String? = null,

	val locationTypeId: Int? = null,

	val isActive: Boolean? = null
)
