/*
 * Declares the Retrofit calls for recent-search keywords, with a GET that reads them and a DELETE
 * on the same path.
 */
package com.fendavel.shop.data.search.main.network.service

import com.fendavel.shop.data.search.main.network.model.DeleteRecentSearchResponse
import com.fendavel.shop.data.search.main.network.model.RecentSearchResponse

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchService {

	@GET("search/v1/recent-keyword-inventory")
	suspend fun getRecentSearch(): RecentSearchResponse

	/**
	 * Because encoded = true sends the keywords value as is, callers must URL-encode it first.
	 */
	@DELETE("search/v1/recent-keyword-inventory")
	suspend fun deleteRecentSearch(
		@Query(value = "keywords", encoded = true) keywords: String
	): DeleteRecentSearchResponse
}
