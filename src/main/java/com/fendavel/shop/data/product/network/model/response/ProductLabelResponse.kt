/*
 * Wraps a nullable list of ProductLabelsItem with this package's Pagination and an error field for
 * Gson.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class ProductLabelResponse(

	@SerializedName("product_labels")
	val productLabels: List<ProductLabelsItem?>? = null,

	@SerializedName("pagination")
	val pagination: Pagination? = null,

	@SerializedName("error")
	val error: Error? = null
)
