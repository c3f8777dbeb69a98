/*
 * Implements CampaignApi by sending each call to PromoService, or, for the voucher config, to
 * remote config, and wraps every outcome in a Kotlin Result with runCatching, so thrown exceptions
 * come back as Result.failure instead of propagating. Some methods return the service response
 * unchanged. Others take its data field and convert it into a data model through one of the
 * injected mappers, or convert the whole response with an extension function. Every method except
 * getCampaigns suspends. The class keeps no state between calls beyond its injected collaborators,
 * so calls need no particular order.
 */
package app.promo.repository

import app.campaign.api.CampaignApi
import app.campaign.mapper.FlashSaleMapper
import app.campaign.mapper.FlashSaleTabbingMapper
import app.campaign.mapper.VoucherListMapper
import app.campaign.mapper.VoucherTermsConditionMapper
import app.campaign.mapper.toFlashSaleDetailDataModel
import mapping.toPwpCampaignDataModel
import com.fendavel.shop.data.campaign.model.FlashSaleDataModel
import com.fendavel.shop.data.campaign.model.FlashSaleDetailDataModel
import com.fendavel.shop.data.campaign.model.FlashSaleTabbingDataModel
import com.fendavel.shop.data.campaign.model.PwpCampaignDataModel
import com.fendavel.shop.data.campaign.model.VoucherConfigDataModel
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
import com.fendavel.shop.data.campaign.network.service.PromoService
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import app.config.RemoteConfig

/**
 * The constructor takes only collaborators: the network service, four mappers used by specific
 * methods, and remote config, which only getCampaigns reads.
 */
class PromoRepositoryImpl(
    private val promoService: PromoService,
    private val voucherListMapper: VoucherListMapper,
    private val voucherTermsConditionMapper: VoucherTermsConditionMapper,
    private val flashSaleDataMapper: FlashSaleMapper,
    private val flashSaleTabbingDataMapper: FlashSaleTabbingMapper,
    private val remoteConfig: RemoteConfig
) : CampaignApi {

    /**
     * The service call and the mapping both run inside runCatching, so an exception from either
     * one becomes a failure result.
     */
    override suspend fun getVoucherTerms(id: Int): Result<VoucherTermsConditionDataModel> =
        runCatching {
            val response = promoService.getPromoVoucherTermsCondition(id)
            voucherTermsConditionMapper.toVoucherTermsConditionDataModel(response.data)
        }

    /**
     * This method and checkPromoCode share the same request and response types but call different
     * service methods, so they are not interchangeable.
     */
    override suspend fun validatePromoCode(request: PromoCodeDataRequest): Result<ValidatePromoCodeResponse> =
        runCatching { promoService.validatePromoCode(request) }

    override suspend fun getEligibleGwp(request: GetEligibleGwpRequest): Result<GetEligibleGwpResponse> =
        runCatching { promoService.getEligibleGwp(request) }

    /**
     * Only the response's data field reaches the mapper; the rest of the response is dropped.
     */
    override suspend fun getPromoVoucherList(request: GetPromoVoucherListRequest): Result<VoucherListDataModel> =
        runCatching {
            val response = promoService.getPromoVoucherList(request)
            voucherListMapper.toVoucherListDataModel(response.data)
        }

    /**
     * The mapper turns the response data into a list of tab models, one result for the whole tab
     * set.
     */
    override suspend fun getFlashSaleTabs(id: Int): Result<List<FlashSaleTabbingDataModel>> =
        runCatching {
            val response = promoService.getFlashSaleTabbing(id)
            flashSaleTabbingDataMapper.toFlashSaleTabbingDataModels(response.data)
        }

    override suspend fun getVoucherGimmick(request: VoucherGimmickRequest): Result<VoucherGimmickContent> =
        runCatching {
            // When the response carries no data, an empty VoucherGimmickContent built with null is
            // returned as a success instead of a failure.
            promoService.fetchVoucherGimmick(request).data ?: VoucherGimmickContent(null)
        }

    override suspend fun getCampaignPdp(request: GetCampaignPdpRequest): Result<FlashSaleDetailDataModel> =
        runCatching {
            // The extension converter receives the whole response, not only its data field, unlike
            // the mapper-based methods.
            promoService.getCampaignPdp(request).toFlashSaleDetailDataModel()
        }

    /**
     * This method and getPwpCampaign pass the same string literal as the second service argument.
     */
    override suspend fun getPwp(param: PwpRequestParam): Result<PwpResponse> =
        runCatching { promoService.fetchPromoPwp(param, "1.9.7") }

    override suspend fun checkPromoCode(request: PromoCodeDataRequest): Result<ValidatePromoCodeResponse> =
        runCatching { promoService.invalidatePromoCode(request) }

    override suspend fun getPwpCampaign(v: PwpRequestParamV1): Result<PwpCampaignDataModel> =
        runCatching {
            // The V1 response is converted with an extension function into PwpCampaignDataModel,
            // while getPwp returns its raw PwpResponse.
            promoService.fetchPromoPwpV1(v, "1.9.7").toPwpCampaignDataModel()
        }

    override suspend fun getPromoWidget(): Result<PromoWidgetResponse> =
        runCatching { promoService.getPromoWidget() }

    // Blocks until the remote config is ready, then parses the voucher config JSON from it.
    override fun getCampaigns(): Result<VoucherConfigDataModel> = runCatching {
        // This is a non-suspend call that blocks the calling thread until the fetch and activation
        // finish. Tasks.await throws if it is called on the main thread, and a failed or interrupted
        // fetch is thrown here and returned as Result.failure.
        Tasks.await(remoteConfig.fetchAndActivate())
        // This key is read only after activation, so the freshly fetched value is used.
        val json = remoteConfig.getString("voucher_config")
        // Gson throws on malformed JSON, and runCatching turns that into a failure result, just as
        // it does for a failed fetch.
        Gson().fromJson(json, VoucherConfigDataModel::class.java)
    }

    override suspend fun submitAutoApply(request: AutoApplyNewUserRequest): Result<SubmitAutoApplyResponse> =
        runCatching { promoService.submitAutoApplyNewUser(request) }

    override suspend fun checkReferral(request: CheckReferralRequest): Result<CheckReferralCodeResponse> =
        runCatching { promoService.submitCheckReferral(request) }

    /**
     * Both IDs are strings and go to the service in this order, first the flash sale and then the
     * detail ID, so swapping them sends the wrong request.
     */
    override suspend fun getFlashSaleDetail(
        flashSaleId: String,
        flashSaleDetailId: String
    ): Result<FlashSaleDataModel> =
        runCatching {
            val response = promoService.getFlashSale(flashSaleId, flashSaleDetailId)
            // A mapping exception from the flash sale data is also caught and returned as a
            // failure result.
            flashSaleDataMapper.toFlashSaleDataModel(response.data)
        }
}
