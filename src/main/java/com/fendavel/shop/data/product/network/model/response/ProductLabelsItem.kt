/*
 * Gson model of one product label that maps eleven snake_case keys to nullable properties. All of
 * them are String except the isPrimary Boolean, and every one defaults to null.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * The label, its type and its colour each arrive as separate id strings, and productId ties each
 * row to one product; the colour hexacode and hexafont stay as unparsed text.
 */
data class ProductLabelsItem(

	@SerializedName("label_color_hexafont")
	val labelColorHexafont: String? = null,

	@SerializedName("label_color_name")
	val labelColorName: String? = null,

	@SerializedName("is_primary")
	val isPrimary: Boolean? = null,

	@SerializedName("label_type_id")
	val labelTypeId: String? = null,

	@SerializedName("product_id")
	val productId: String? = null,

	@SerializedName("label_color_hexacode")
	val labelColorHexacode: String? = null,

	@SerializedName("label_icon_url")
	val labelIconUrl: String? = null,

	@SerializedName("label_color_id")
	val labelColorId: String? = null,

	@SerializedName("label_name")
	val labelName: String? = null,

	@SerializedName("label_id")
	val labelId: String? = null,

	@SerializedName("label_color_description")
	val labelColorDescription: String? = null
)
