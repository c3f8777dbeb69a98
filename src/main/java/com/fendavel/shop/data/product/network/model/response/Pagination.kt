package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Counts default to null rather than zero, so a missing count differs from an empty page.
 */
data class Pagination(
	@b_2("total_elements")
	val totalElements: Int? = null,

	@b_2("page_index")
	val pageIndex: Int? = null,

	@b_2("total_pages")
	val totalPages: Int? = null,

	@b_2("sort")
	val sort: String? = null,

	@b_2("number_of_elements")
	val numberOfElements: Int? = null,

	@b_2("page_size")
	val pageSize: Int? = null,

	@b_2("direction")
	val direction: String? = null
)
