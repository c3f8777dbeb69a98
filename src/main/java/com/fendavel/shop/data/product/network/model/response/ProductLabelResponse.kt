package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Uses this package's Pagination, not the BasePagination used by L0CategoriesResponse.
 */
data class ProductLabelResponse(

	@b_2("product_labels")
	val productLabels: List<ProductLabelsItem?>? = null,

	@b_2("pagination")
	val pagination: Pagination? = null,

	@b_2("error")
	val error: Error? = null
)
