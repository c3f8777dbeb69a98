/*
 * Gson model of paging metadata that maps snake_case keys such as total_elements and page_index to
 * nullable camelCase properties, each left null when its key is missing.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class Pagination(
	@SerializedName("total_elements")
	val totalElements: Int? = null,

	@SerializedName("page_index")
	val pageIndex: Int? = null,

	@SerializedName("total_pages")
	val totalPages: Int? = null,

	@SerializedName("sort")
	val sort: String? = null,

	@SerializedName("number_of_elements")
	val numberOfElements: Int? = null,

	@SerializedName("page_size")
	val pageSize: Int? = null,

	@SerializedName("direction")
	val direction: String? = null
)
