/*
 * Declares Retrofit calls for a dynamic landing page looked up by slug and for paged product tabs.
 */
package com.fendavel.shop.data.product.network.service

import com.fendavel.shop.core.baseclass.model.BaseResponseModel
import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.product.network.model.response.DlpResponse
import com.fendavel.shop.data.product.network.model.response.ProductResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface DynamicLandingPageService {

    /**
     * The slug is URL-encoded into the path, and the reply is wrapped in BaseResponseModel rather
     * than AstroResponse.
     */
    @GET("api/dynamic-landing/{slug}")
    suspend fun getDynamicLandingPage(
        @Path("slug") slug: String,
    ): BaseResponseModel<DlpResponse>

    /**
     * Shares its path with the product-list calls in ProductService, and pageIndex with pageSize
     * selects one page of one category.
     */
    @GET("api/product/location/{id}")
    suspend fun fetchTabbingData(
        @Header("X-API-VERSION") version: String,
        @Path("id") locationId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
    ): AstroResponse<ProductResponse>

}
