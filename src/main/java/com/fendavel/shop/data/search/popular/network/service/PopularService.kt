/*
 * Retrofit endpoints for the popular category and keyword lists. Each one is a suspending GET with
 * no parameters that returns the parsed reply type.
 */
package com.fendavel.shop.data.search.popular.network.service

import com.fendavel.shop.data.search.popular.network.response.PopularCategoryResponse
import com.fendavel.shop.data.search.popular.network.response.PopularKeywordResponse

import retrofit2.http.GET

interface PopularService {

    @GET("api/popular/category")
    suspend fun fetchPopularCategoryList(): PopularCategoryResponse

    @GET("api/popular/keyword")
    suspend fun fetchPopularKeywordList(): PopularKeywordResponse
}
