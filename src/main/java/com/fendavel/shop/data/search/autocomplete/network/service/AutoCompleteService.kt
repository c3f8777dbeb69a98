/*
 * Retrofit interface for autocomplete suggestions; the call suspends, so it must run in a
 * coroutine.
 */
package com.fendavel.shop.data.search.autocomplete.network.service

import com.fendavel.shop.data.search.autocomplete.network.response.AutoCompleteResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AutoCompleteService {

    /**
     * Sends both arguments as query parameters and parses the body into a list of suggestions.
     */
    @GET("api/autocomplete")
    suspend fun fetchAutoCompleteList(
        @Query("keyword") keyword: String,
        @Query("locationId") locationId: Int
    ): List<AutoCompleteResponse>
}
