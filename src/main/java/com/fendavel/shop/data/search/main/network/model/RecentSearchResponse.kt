/*
 * Raw recent-search reply in which both the keyword list and its items may be null, unlike
 * RecentSearchDataModel.
 */
package com.fendavel.shop.data.search.main.network.model

data class RecentSearchResponse(
	val data: Data? = null,
	val error: Error? = null
) {
	data class Data(
		val keywords: List<String?>? = null,
		val sectionTitle: String? = null
	)

	data class Error(
		val message: String? = null,
		val code: Int? = null,
		val status: Boolean? = null
	)
}
