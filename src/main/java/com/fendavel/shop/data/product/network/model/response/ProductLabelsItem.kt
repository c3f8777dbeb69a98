package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Colour comes as hexacode, hexafont, name, id and description, each nullable. isPrimary is
 * nullable too, so null is neither true nor false.
 */
data class ProductLabelsItem(

	@b_2("label_color_hexafont")
	val labelColorHexafont: String? = null,

	@b_2("label_color_name")
	val labelColorName: String? = null,

	@b_2("is_primary")
	val isPrimary: Boolean? = null,

	@b_2("label_type_id")
	val labelTypeId: String? = null,

	@b_2("product_id")
	val productId: String? = null,

	@b_2("label_color_hexacode")
	val labelColorHexacode: String? = null,

	@b_2("label_icon_url")
	val labelIconUrl: String? = null,

	@b_2("label_color_id")
	val labelColorId: String? = null,

	@b_2("label_name")
	val labelName: String? = null,

	@b_2("label_id")
	val labelId: String? = null,

	@b_2("label_color_description")
	val labelColorDescription: String? = null
)
