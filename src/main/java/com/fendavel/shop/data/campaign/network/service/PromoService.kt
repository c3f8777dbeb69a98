/*
 * Retrofit interface for promotion, campaign, flash sale, voucher and promo code calls. Each
 * method is a suspend function returning the body type directly, so it must run inside a
 * coroutine, and a non-2xx reply surfaces as an exception rather than as a returned value. Paths
 * have no leading slash, so they resolve against the Retrofit base URL, which lets the api/,
 * campaign/v1, promo/v1 and browse/home/v1 prefixes share one base.
 */
package com.fendavel.shop.data.campaign.network.service

import com.fendavel.shop.data.campaign.network.model.request.GetFlexiCampaignRequest
import com.fendavel.shop.data.campaign.network.model.response.FlexiCampaignDetailResponse
import com.fendavel.shop.data.campaign.network.model.request.AutoApplyNewUserRequest
import com.fendavel.shop.data.campaign.network.model.request.CheckReferralRequest
import com.fendavel.shop.data.campaign.network.model.request.DynamicShippingCostRequest
import com.fendavel.shop.data.campaign.network.model.request.GetCampaignPdpRequest
import com.fendavel.shop.data.campaign.network.model.request.GetEligibleGwpRequest
import com.fendavel.shop.data.campaign.network.model.request.GetPromoVoucherListRequest
import com.fendavel.shop.data.campaign.network.model.request.PromoCodeDataRequest
import com.fendavel.shop.data.campaign.network.model.request.PwpRequestParam
import com.fendavel.shop.data.campaign.network.model.request.PwpRequestParamV1
import com.fendavel.shop.data.campaign.network.model.request.VoucherGimmickRequest
import com.fendavel.shop.data.campaign.network.model.response.CheckReferralCodeResponse
import com.fendavel.shop.data.campaign.network.model.response.DynamicShippingCostResponse
import com.fendavel.shop.data.campaign.network.model.response.FlashSaleResponse
import com.fendavel.shop.data.campaign.network.model.response.FlashSaleTabbingResponse
import com.fendavel.shop.data.campaign.network.model.response.GetCampaignPdpResponse
import com.fendavel.shop.data.campaign.network.model.response.GetEligibleGwpResponse
import com.fendavel.shop.data.campaign.network.model.response.GetPromoVoucherListResponse
import com.fendavel.shop.data.campaign.network.model.response.GetPromoVoucherTermsConditionResponse
import com.fendavel.shop.data.campaign.network.model.response.PromoWidgetResponse
import com.fendavel.shop.data.campaign.network.model.response.PwpResponse
import com.fendavel.shop.data.campaign.network.model.response.PwpV1Response
import com.fendavel.shop.data.campaign.network.model.response.SubmitAutoApplyResponse
import com.fendavel.shop.data.campaign.network.model.response.ValidatePromoCodeResponse
import com.fendavel.shop.data.campaign.network.model.response.VoucherGimmickResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PromoService {

    /**
     * Plain GET with no parameters or headers.
     */
    @GET("api/promo/widget")
    suspend fun getPromoWidget(): PromoWidgetResponse

    /**
     * Uses POST so the request object travels as the body instead of as query parameters.
     */
    @POST("campaign/v1/details")
    suspend fun getCampaignPdp(
        @Body request: GetCampaignPdpRequest
    ): GetCampaignPdpResponse

    /**
     * Both filters are single strings that Retrofit URL-encodes and sends as given, so the caller
     * is responsible for how several ids or types are packed into them.
     */
    @GET("browse/home/v1/flashsale")
    suspend fun getFlashSale(
        @Query("location_ids") locationIds: String,
        @Query("f_loctypes") locationTypes: String
    ): FlashSaleResponse

    /** A flexi-combo / kombo-hemat bundle with its products, for the request's location. */
    @POST("campaign/v1/flexi-campaign/{id}")
    suspend fun getFlexiCampaign(
        @Path("id") id: Int,
        @Body request: GetFlexiCampaignRequest
    ): FlexiCampaignDetailResponse

    /**
     * Unlike getFlashSale, this call takes one integer location id and uses a different path under
     * campaign/v1.
     */
    @GET("campaign/v1/flash-sale")
    suspend fun getFlashSaleTabbing(
        @Query("location_id") locationId: Int
    ): FlashSaleTabbingResponse

    @POST("api/promo/shipping-cost")
    suspend fun fetchDynamicShippingCost(
        @Body request: DynamicShippingCostRequest
    ): DynamicShippingCostResponse

    @POST("api/promo/eligible-gwp")
    suspend fun getEligibleGwp(
        @Body request: GetEligibleGwpRequest
    ): GetEligibleGwpResponse

    /**
     * The older pwp call under api/ pairs PwpRequestParam with PwpResponse, and the caller
     * supplies the X-API-VERSION value on every call.
     */
    @POST("api/promo/pwp")
    suspend fun fetchPromoPwp(
        @Body request: PwpRequestParam,
        @Header("X-API-VERSION") version: String
    ): PwpResponse

    /**
     * The promo/v1 pwp call has its own request and response types, so its arguments cannot be
     * swapped with those of fetchPromoPwp without a compile error.
     */
    @POST("promo/v1/pwp")
    suspend fun fetchPromoPwpV1(
        @Body request: PwpRequestParamV1,
        @Header("X-API-VERSION") version: String
    ): PwpV1Response

    @POST("promo/v1/gimmick")
    suspend fun fetchVoucherGimmick(
        @Body request: VoucherGimmickRequest
    ): VoucherGimmickResponse

    @POST("promo/v1/voucher-list")
    suspend fun getPromoVoucherList(
        @Body request: GetPromoVoucherListRequest
    ): GetPromoVoucherListResponse

    /**
     * The voucher id goes in the path and no body is sent.
     */
    @GET("promo/v1/voucher-tnc/{id}")
    suspend fun getPromoVoucherTermsCondition(@Path("id") id: Int): GetPromoVoucherTermsConditionResponse

    /**
     * validatePromoCode and invalidatePromoCode share PromoCodeDataRequest and
     * ValidatePromoCodeResponse, so the same payload object can go to either endpoint, and only
     * the path decides the action.
     */
    @POST("api/promo/validate")
    suspend fun validatePromoCode(
        @Body request: PromoCodeDataRequest
    ): ValidatePromoCodeResponse

    /**
     * Mirror of validatePromoCode on the invalidate path; the caller reads the result through the
     * same response type.
     */
    @POST("api/promo/invalidate")
    suspend fun invalidatePromoCode(
        @Body request: PromoCodeDataRequest
    ): ValidatePromoCodeResponse

    /**
     * POST with the new-user data as the body, read back as SubmitAutoApplyResponse.
     */
    @POST("api/promo/auto-apply-new-user")
    suspend fun submitAutoApplyNewUser(
        @Body request: AutoApplyNewUserRequest
    ): SubmitAutoApplyResponse

    /**
     * The referral code check is sent as a POST body instead of a query parameter, and its result
     * arrives as CheckReferralCodeResponse.
     */
    @POST("api/promo/check-referral")
    suspend fun submitCheckReferral(
        @Body request: CheckReferralRequest
    ): CheckReferralCodeResponse

}
