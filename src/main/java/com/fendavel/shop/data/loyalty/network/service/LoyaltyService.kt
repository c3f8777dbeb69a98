/*
 * Declares the loyalty HTTP endpoints as Retrofit suspend functions, so each call runs inside a
 * coroutine and returns the decoded response body. The methods share no state and need no call
 * order; each one maps its Kotlin parameters onto the path, query, header or body of a single
 * request. Paths are relative to the Retrofit base URL and mix api/ routes with versioned
 * loyalty/v1/ routes. Three methods hit the same get-available route and differ only in their
 * query parameters and response type.
 */
package com.fendavel.shop.data.loyalty.network.service

import com.fendavel.shop.core.baseclass.model.BaseResponseModel
import com.fendavel.shop.data.loyalty.network.model.request.RedeemCampaignRequest
import com.fendavel.shop.data.loyalty.network.model.request.RedeemVoucherRequest
import com.fendavel.shop.data.loyalty.network.model.response.AllWidgetResponse
import com.fendavel.shop.data.loyalty.network.model.response.BackgroundCampaignResponse
import com.fendavel.shop.data.loyalty.network.model.response.BackgroundResponse
import com.fendavel.shop.data.loyalty.network.model.response.BannerResponse
import com.fendavel.shop.data.loyalty.network.model.response.CoinHistoryResponse
import com.fendavel.shop.data.loyalty.network.model.response.ConfigResponse
import com.fendavel.shop.data.loyalty.network.model.response.CustomerCoinResponse
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyProductResponse
import com.fendavel.shop.data.loyalty.network.model.response.RedeemCampaignResponse
import com.fendavel.shop.data.loyalty.network.model.response.RedeemVoucherResponse
import com.fendavel.shop.data.loyalty.network.model.response.TieringListItem
import com.fendavel.shop.data.loyalty.network.model.response.TooltipResponse
import com.fendavel.shop.data.loyalty.network.model.response.VirtualHubResponse
import com.fendavel.shop.data.loyalty.network.model.response.VoucherResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyService {
    @GET("api/loyalty/tooltip")
    suspend fun getLoyaltyTooltip(): TooltipResponse

    /**
     * Sends every filter at once: paging, tier, new-user and special flags, and source. Unlike the
     * getLoyaltyProduct overloads, it decodes into BaseResponseModel<TieringListItem>.
     */
    @GET("api/loyalty/redeem-reward/get-available/{locationId}")
    suspend fun getLoyaltyTiers(
        @Path("locationId") locationId: Int,
        @Query("virtualHub") virtualHub: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tier") tier: String,
        @Query("isNewUser") isNew: Boolean,
        @Query("isSpecial") isSpecial: Boolean,
        @Query("source") source: String
    ): BaseResponseModel<TieringListItem>

    /**
     * Query names here are snake_case (location_id, is_new_buyer), unlike the camelCase names on
     * the api/ routes.
     */
    @GET("loyalty/v1/widgets/all")
    suspend fun getLoyaltyAllWidget(
        @Query("location_id") locationId: Int,
        @Query("is_new_buyer") isNewUser: Boolean
    ): BaseResponseModel<AllWidgetResponse>

    @GET("loyalty/v1/customer-coin")
    suspend fun getCustomerCoin(): CustomerCoinResponse

    @GET("api/loyalty/virtual-hub")
    suspend fun getVirtualHub(): VirtualHubResponse

    /**
     * The key argument is sent as ?key=... and selects which config value the server returns.
     */
    @GET("api/loyalty/config/value")
    suspend fun getConfig(
        @Query("key") key: String
    ): ConfigResponse

    /**
     * This paged overload sends isSpecial with pageIndex and pageSize, but no source.
     */
    @GET("api/loyalty/redeem-reward/get-available/{locationId}")
    suspend fun getLoyaltyProduct(
        @Path("locationId") locationId: Int,
        @Query("virtualHub") virtualHub: Int,
        @Query("isSpecial") isSpecial: Boolean,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): LoyaltyProductResponse

    /**
     * The overload is chosen by its parameter list. It sends the Kotlin isSpecial argument under
     * the query name isSuper, adds source, and sends no paging parameters.
     */
    @GET("api/loyalty/redeem-reward/get-available/{locationId}")
    suspend fun getLoyaltyProduct(
        @Path("locationId") locationId: Int,
        @Query("virtualHub") virtualHub: Int,
        @Query("isSuper") isSpecial: Boolean,
        @Query("source") source: String
    ): LoyaltyProductResponse

    /**
     * The header sets X-API-Version for this call only. Results are paged by pageIndex and
     * pageSize.
     */
    @GET("api/voucher/loyalty")
    @Headers("X-API-Version: 1.9.7")
    suspend fun getVoucher(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): VoucherResponse

    @GET("api/loyalty/campaign-coupon/ongoing/banner")
    suspend fun getBackgroundCampaign(): BackgroundCampaignResponse

    /**
     * The Kotlin parameter page goes out under the query name pageIndex.
     */
    @GET("api/loyalty/customer-coin/history")
    suspend fun getCoinHistory(
        @Query("pageIndex") page: Int,
        @Query("pageSize") pageSize: Int
    ): CoinHistoryResponse

    /**
     * The Retrofit converter serializes the request object into the POST body.
     */
    @POST("api/loyalty/redeem/voucher")
    suspend fun redeemVoucher(
        @Body request: RedeemVoucherRequest
    ): RedeemVoucherResponse

    @POST("api/loyalty/redeem/coupon")
    suspend fun redeemCampaign(
        @Body request: RedeemCampaignRequest
    ): RedeemCampaignResponse

    @GET("api/config-background/home_page_loyalty")
    suspend fun getBackground(): BackgroundResponse

    /**
     * The source argument is forwarded as a query parameter. The pinned API version differs from
     * getVoucher's.
     */
    @GET("api/banner")
    @Headers("X-API-Version: 1.9.4")
    suspend fun getBanner(@Query("source") source: String): BannerResponse
}
