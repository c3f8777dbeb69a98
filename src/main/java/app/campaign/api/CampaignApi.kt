/*
 * Declares the suspend calls for campaign data: vouchers and their terms, promo codes, Gwp and Pwp
 * offers, flash sales, the promo widget, referrals and new-user auto-apply. Every method returns a
 * Kotlin Result, so a caller gets success or failure as a value and reads it with getOrNull, fold
 * or similar. The interface keeps no state and sets no call order. Only getCampaigns is not a
 * suspend function, so it is the one method that can be called outside a coroutine.
 */
package app.campaign.api

import com.fendavel.shop.data.campaign.model.FlashSaleDataModel
import com.fendavel.shop.data.campaign.model.VoucherConfigDataModel
import com.fendavel.shop.data.campaign.model.FlashSaleDetailDataModel
import com.fendavel.shop.data.campaign.model.FlashSaleTabbingDataModel
import com.fendavel.shop.data.campaign.model.PwpCampaignDataModel
import com.fendavel.shop.data.campaign.model.VoucherListDataModel
import com.fendavel.shop.data.campaign.model.VoucherTermsConditionDataModel
import com.fendavel.shop.data.campaign.network.model.request.AutoApplyNewUserRequest
import com.fendavel.shop.data.campaign.network.model.request.CheckReferralRequest
import com.fendavel.shop.data.campaign.network.model.request.GetCampaignPdpRequest
import com.fendavel.shop.data.campaign.network.model.request.GetEligibleGwpRequest
import com.fendavel.shop.data.campaign.network.model.request.GetPromoVoucherListRequest
import com.fendavel.shop.data.campaign.network.model.request.PromoCodeDataRequest
import com.fendavel.shop.data.campaign.network.model.request.PwpRequestParam
import com.fendavel.shop.data.campaign.network.model.request.PwpRequestParamV1
import com.fendavel.shop.data.campaign.network.model.request.VoucherGimmickRequest
import com.fendavel.shop.data.campaign.network.model.response.CheckReferralCodeResponse
import com.fendavel.shop.data.campaign.network.model.response.GetEligibleGwpResponse
import com.fendavel.shop.data.campaign.network.model.response.PromoWidgetResponse
import com.fendavel.shop.data.campaign.network.model.response.PwpResponse
import com.fendavel.shop.data.campaign.network.model.response.SubmitAutoApplyResponse
import com.fendavel.shop.data.campaign.network.model.response.ValidatePromoCodeResponse
import com.fendavel.shop.data.campaign.network.model.response.VoucherGimmickContent

interface CampaignApi {
    /**
     * Voucher terms are looked up by the numeric voucher id alone.
     */
    suspend fun getVoucherTerms(voucherId: Int): Result<VoucherTermsConditionDataModel>
    /**
     * Takes the same request type and returns the same response type as checkPromoCode, so one
     * handling of ValidatePromoCodeResponse serves both calls.
     */
    suspend fun validatePromoCode(request: PromoCodeDataRequest): Result<ValidatePromoCodeResponse>
    suspend fun getEligibleGwp(request: GetEligibleGwpRequest): Result<GetEligibleGwpResponse>
    suspend fun getPromoVoucherList(request: GetPromoVoucherListRequest): Result<VoucherListDataModel>
    /**
     * Takes deliveryTypeId as an Int, while getFlashSaleDetail takes it as a String, so a caller
     * holding one form converts it for the other.
     */
    suspend fun getFlashSaleTabs(deliveryTypeId: Int): Result<List<FlashSaleTabbingDataModel>>
    suspend fun getVoucherGimmick(request: VoucherGimmickRequest): Result<VoucherGimmickContent>
    suspend fun getCampaignPdp(request: GetCampaignPdpRequest): Result<FlashSaleDetailDataModel>
    /**
     * Takes PwpRequestParam and returns the raw PwpResponse, whereas getPwpCampaign takes
     * PwpRequestParamV1 and returns PwpCampaignDataModel.
     */
    suspend fun getPwp(request: PwpRequestParam): Result<PwpResponse>
    suspend fun checkPromoCode(request: PromoCodeDataRequest): Result<ValidatePromoCodeResponse>
    suspend fun getPwpCampaign(request: PwpRequestParamV1): Result<PwpCampaignDataModel>
    suspend fun getPromoWidget(): Result<PromoWidgetResponse>
    /**
     * The voucher configuration from the remote config; does not suspend (it blocks until fetched).
     */
    fun getCampaigns(): Result<VoucherConfigDataModel>
    suspend fun submitAutoApply(request: AutoApplyNewUserRequest): Result<SubmitAutoApplyResponse>
    suspend fun checkReferral(request: CheckReferralRequest): Result<CheckReferralCodeResponse>
    suspend fun getFlashSaleDetail(deliveryTypeId: String, campaignId: String): Result<FlashSaleDataModel>
}
