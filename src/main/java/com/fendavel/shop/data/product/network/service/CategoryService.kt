/*
 * Declares Retrofit GET endpoints for catalogues, categories and category banners, and each
 * suspend method becomes one request built from its annotations. Overloads with the same name
 * share a path and differ only in which query parameters they send. Most calls need an
 * X-API-VERSION value from the caller.
 */
package com.fendavel.shop.data.product.network.service

import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.product.network.model.response.CatalogueNetworkModel
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import com.fendavel.shop.data.product.network.model.response.CategoryNetworkModel
import com.fendavel.shop.data.product.network.model.response.SubCategoryNetworkModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CategoryService {

    @GET("api/catalogue")
    suspend fun fetchCatalogues(@Header("X-API-VERSION") version: String): CatalogueNetworkModel

    @GET("api/catalogue")
    suspend fun fetchCatalogue(
        @Header("X-API-VERSION") version: String,
        @Query("locationID") locationID: Int,
    ): CatalogueNetworkModel

    /**
     * Adds sub_location_id and isBrowseIconType to the locationID query, and the Boolean is sent
     * in the URL as the text true or false.
     */
    @GET("api/catalogue")
    suspend fun fetchCatalogue(
        @Header("X-API-VERSION") version: String,
        @Query("locationID") locationID: Int,
        @Query("sub_location_id") subLocationID: Int,
        @Query("isBrowseIconType") fbrowse_type: Boolean
    ): CatalogueNetworkModel

    /**
     * When subLocationID is null, Retrofit leaves sub_location_id out of the query, so the request
     * then filters by locationID alone.
     */
    @GET("api/category")
    suspend fun fetchCategories(
        @Header("X-API-VERSION") version: String,
        @Query("locationID") locationID: Int,
        @Query("sub_location_id") subLocationID: Int?
    ): AstroResponse<CategoryNetworkModel>

    @GET("api/category")
    suspend fun fetchCategories(@Header("X-API-VERSION") version: String): AstroResponse<CategoryNetworkModel>

    @GET("api/category/{id}")
    suspend fun fetchCategoryById(
        @Header("X-API-VERSION") version: String,
        @Path("id") categoryId: Int,
    ): SubCategoryNetworkModel

    /**
     * Sends no X-API-VERSION header, unlike the other calls in this interface.
     */
    @GET("api/banner")
    suspend fun fetchCategoryBanner(
        @Query("categoryID") categoryId: Int
    ): CategoryBannerResponse
}
