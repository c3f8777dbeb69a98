/*
 * Describes one label tied to a product by productId, with colour, icon and name fields; only
 * isPrimary is non-string, defaulting to false.
 */
package com.fendavel.shop.data.product.model

data class ProductLabelsItem(
	val labelColorHexafont: String = "",
	val labelColorName: String = "",
	val isPrimary: Boolean = false,
	val labelTypeId: String = "",
	val productId: String = "",
	val labelColorHexacode: String = "",
	val labelIconUrl: String = "",
	val labelColorId: String = "",
	val labelName: String = "",
	val labelId: String = "",
	val labelColorDescription: String = "",
)
