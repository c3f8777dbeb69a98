/*
 * Declares Retrofit endpoints for product lists, product detail, search, variants, home slotting
 * and feedback. Many list methods share api/product/location/{id} and differ only in the query
 * keys they send. A null @Query argument is left out of the URL, and each @QueryMap entry becomes
 * its own parameter, so callers can add filters without new methods.
 */
package com.fendavel.shop.data.product.network.service

import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.product.network.model.param.FeedbackDataRequest
import com.fendavel.shop.data.product.network.model.response.DynamicChannelResponse
import com.fendavel.shop.data.product.network.model.response.DynamicChannelSlottingResponse
import com.fendavel.shop.data.product.network.model.response.FeedbackDataNetworkModel
import com.fendavel.shop.data.product.network.model.response.HomeSlottingResponse
import com.fendavel.shop.data.product.network.model.response.PdpNetworkModel
import com.fendavel.shop.data.product.network.model.response.PdpProductLoyaltyModel
import com.fendavel.shop.data.product.network.model.response.ProductResponse
import com.fendavel.shop.data.product.network.model.response.SearchAttributeNetworkModel
import com.fendavel.shop.data.product.network.model.response.SearchResponse
import com.fendavel.shop.data.product.network.model.response.VariantSibling
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ProductService {

    /**
     * Query keys here are lowercase (locationid, factive) where other calls use locationID, and
     * each Boolean is always sent as true or false.
     */
    @GET("api/dynamic-channel-location")
    suspend fun dynamicChannelData(
        @Query("locationid") locationID: Int,
        @Query("factive") fActive: Boolean,
        @Query("fmproduct") fmProduct: Boolean,
        @Query("showhub") showHub: Boolean
    ): DynamicChannelResponse

    /**
     * The first argument fills the {id} path segment and the second fills the categoryId key. When
     * locationID, fOutProduct or subLocationID is null, that key is omitted.
     */
    @GET("api/product/location/{id}")
    suspend fun fetchProductList(
        @Path("id") categoryId: Int,
        @Query("categoryId") locationID: Int?,
        @Query("pageIndex") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("foutproduct") fOutProduct: String?,
        @Query("sub_location_id") subLocationID: Int?
    ): AstroResponse<ProductResponse>

    /**
     * fBreakVariant entries are appended as extra query parameters, and an empty map adds nothing.
     * A null fBuyable, subLocationID, fCampaignIds, source or mainSearchRedirection is left out,
     * so only the filters that are set reach the server.
     */
    @GET("api/product/location/{id}")
    suspend fun fetchAllProductList(
        @Path("id") categoryId: Int,
        @Query("categoryId") locationID: Int,
        @Query("pageIndex") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("fbuyable") fBuyable: Boolean?,
        @Query("sub_location_id") subLocationID: Int?,
        @Query("fcampaignids") fCampaignIds: String?,
        @QueryMap fBreakVariant: Map<String, String>,
        @Query("source") source: String?,
        @Query("main_search_redirection_mode") mainSearchRedirection: String?,
    ): AstroResponse<ProductResponse>

    /**
     * The keys come from the annotations, not the parameter names: fmarketplace is sent as
     * factive, isFilterRelatedProduct as fmproduct and isShowHubOnly as showhub, the same keys
     * dynamicChannelData uses.
     */
    @GET("api/product/location/{id}")
    suspend fun getProductListByChannelId(
        @Path("id") categoryId: Int,
        @Query("fdchannel") fchannelId: Int,
        @Query("pageIndex") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("factive") fmarketplace: Boolean,
        @Query("fmproduct") isFilterRelatedProduct: Boolean,
        @Query("showhub") isShowHubOnly: Boolean
    ): AstroResponse<ProductResponse>

    @GET("api/product/location/{id}")
    suspend fun getProductListByType(
        @Path("id") categoryId: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageIndex") fpage: Int,
        @Query("fproducttypes") fproductTypes: Int?,
        @Query("sub_location_id") fsubLocationID: Int?
    ): AstroResponse<ProductResponse>

    @GET("api/product/{productId}/location/{locationId}")
    suspend fun fetchDetailProduct(
        @Path("productId") productId: Int,
        @Path("locationId") locationId: Int,
        @Query("sub_location_id") subLocationID: Int?
    ): PdpNetworkModel

    /**
     * Calls the same path as fetchDetailProduct but adds an optional source key and parses the
     * reply into PdpProductLoyaltyModel instead of PdpNetworkModel.
     */
    @GET("api/product/{productId}/location/{locationId}")
    suspend fun getProductDetailFromLoyalty(
        @Path("productId") productId: Int,
        @Path("locationId") locationId: Int,
        @Query("source") source: String?
    ): PdpProductLoyaltyModel


    /**
     * Kotlin callers that skip the defaulted arguments send searchmode=1 and no sub_location_id,
     * bypass or fbuyable, because those defaults are null.
     */
    @GET("api/product/location/{id}")
    suspend fun fetchProductListByName(
        @Path("id") categoryId: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageIndex") pageNumber: Int,
        @Query("name") name: String,
        @Query("sub_location_id") subLocationID: String? = null,
        @Query("searchmode") searchMode: Int = 1,
        @Query("bypass") bypass: Int? = null,
        @Query("fbuyable") fbuyable: Boolean? = null
    ): SearchResponse

    /**
     * Works like the first overload but adds fBreakVariant, source and
     * main_search_redirection_mode. The map has no default, so callers must always pass one, even
     * if it is empty.
     */
    @GET("api/product/location/{id}")
    suspend fun fetchProductListByName(
        @Path("id") categoryId: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageIndex") pageNumber: Int,
        @Query("name") name: String,
        @Query("sub_location_id") subLocationID: String? = null,
        @Query("searchmode") searchMode: Int = 1,
        @Query("bypass") bypass: Int? = null,
        @QueryMap fBreakVariant: Map<String, String>,
        @Query("fbuyable") fbuyable: Boolean? = null,
        @Query("source") source: String? = null,
        @Query("main_search_redirection_mode") mainSearchRedirection: String? = null,
    ): SearchResponse

    /**
     * Sends no paging keys and adds sort. Every argument must be passed explicitly, and any
     * nullable one that is null drops out of the URL.
     */
    @GET("api/product/location/{id}")
    suspend fun fetchProductListByName(
        @Path("id") categoryId: Int,
        @Query("name") name: String,
        @Query("sub_location_id") subLocationID: String?,
        @Query("sort") sort: String?,
        @Query("searchmode") searchMode: Int?,
        @Query("bypass") bypass: Int?,
        @QueryMap fBreakVariant: Map<String, String>
    ): SearchResponse

    /**
     * Returns a bare list rather than a wrapped response, and the location ID comes before the
     * product ID in the path.
     */
    @GET("api/product-variant/sibling/{locationId}/{productId}")
    suspend fun getVariantSiblings(
        @Path("locationId") locationId: Int,
        @Path("productId") productId: Int
    ): List<VariantSibling>

    /**
     * All product IDs go as one string under bfcsproductids, and a null fbuyable omits that
     * filter.
     */
    @GET("api/product/location/{id}")
    suspend fun getCrossSellProduct(
        @Path("id") categoryId: Int,
        @Query("bfcsproductids") fcsproductIds: String?,
        @Query("pageIndex") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("fbuyable") fbuyable: Boolean?
    ): SearchResponse

    /**
     * isBottomSheetVariant and fvariantProductId are always sent, while fVariantIds is dropped
     * when null.
     */
    @GET("api/product/location/{id}")
    suspend fun getProductsForBottomSheet(
        @Path("id") locationId: Int,
        @Query("isBottomSheetVariant") isBottomSheetVariant: Boolean,
        @Query("fVariantIds") variantIds: String?,
        @Query("fvariantProductId") variantProductId: Int,
        @Query("pageIndex") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): SearchResponse

    @GET("api/product/location/{id}")
    suspend fun getProductMultipleCategory(
        @Path("id") locationId: Int,
        @Query("fcatids") catIds: String?,
        @Query("pageSize") pageSize: Int
    ): AstroResponse<ProductResponse>

    /**
     * Uses the search/v1 path prefix and takes every query key from the map, so the caller builds
     * the whole query.
     */
    @GET("search/v1/search-attributes/inventory")
    suspend fun getSearchAttribute(
        @QueryMap query: Map<String, String>
    ): SearchAttributeNetworkModel

    /**
     * page and size are omitted when null, while locationID is always sent.
     */
    @GET("api/homepage-slotting/list/")
    suspend fun homeSlottingData(
        @Query("page") page: Int?,
        @Query("size") size: Int?,
        @Query("locationID") locationID: Int
    ): HomeSlottingResponse

    /**
     * Uses snake_case keys (location_id, f_active, fm_product, show_hub) where dynamicChannelData
     * uses locationid, factive, fmproduct and showhub.
     */
    @GET("api/homepage-slotting/dynamic-channel/{channel_id}")
    suspend fun homeSlottingDynamicChannel(
        @Path("channel_id") channelid: Int,
        @Query("location_id") locationID: Int,
        @Query("f_active") fActive: Boolean,
        @Query("fm_product") fmProduct: Boolean,
        @Query("show_hub") showHub: Boolean
    ): DynamicChannelSlottingResponse

    /**
     * The only POST in this interface: the FeedbackDataRequest is serialized as the body, and the
     * version header is required.
     */
    @POST("api/product/suggestions")
    suspend fun submitFeedbackData(
        @Header("X-API-VERSION") version: String,
        @Body request: FeedbackDataRequest
    ): FeedbackDataNetworkModel
}
