/*
 * Reply to a recent-search delete, where every field is nullable so absent fields stay null.
 */
package com.fendavel.shop.data.search.main.network.model

data class DeleteRecentSearchResponse(
	val error: Error? = null,
	val data: Data? = null
) {
	data class Data(
		val success: Boolean? = null,
	)

	data class Error(
		val code: Int? = null,
		val message: String? = null,
		val status: Boolean? = null
	)
}
