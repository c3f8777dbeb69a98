package app.loyalty3

import app.loyalty5.VoucherCallback
import com.fendavel.shop.data.loyalty.model.LoyaltyInCartResponseModel
import com.fendavel.shop.data.loyalty.model.ProductQuantityInfo
import com.fendavel.shop.data.loyalty.model.VoucherDataModel
import com.fendavel.shop.data.loyalty.network.model.request.RedeemCampaignRequest
import com.fendavel.shop.data.loyalty.network.model.request.RedeemVoucherRequest
import com.fendavel.shop.data.loyalty.network.model.response.AllWidgetResponse
import com.fendavel.shop.data.loyalty.network.model.response.ConfigResponse
import com.fendavel.shop.data.loyalty.network.model.response.CustomerCoinResponse
import com.fendavel.shop.data.loyalty.network.model.response.RedeemCampaignResponse
import com.fendavel.shop.data.loyalty.network.model.response.RedeemVoucherResponse
import com.fendavel.shop.data.loyalty.network.model.response.TooltipResponse
import com.fendavel.shop.data.loyalty.network.model.response.VirtualHubResponse
import kotlinx.coroutines.flow.Flow

/**
 * Loyalty data access; suspend calls report success or failure as a Result.
 */
interface LoyaltyRepository {
    /**
     * Flow counterpart of fetchLoyaltyInCart; only this variant takes productList and
     * onTitleLoaded.
     */
    fun observeLoyaltyInCart(
        periodStart: Int,
        periodEnd: Int,
        getStrip: Boolean,
        tabFilterValues: String,
        productList: ArrayList<ProductQuantityInfo>,
        onTitleLoaded: (String) -> Unit
    ): Flow<LoyaltyInCartResponseModel>

    suspend fun fetchCustomerCoins(): Result<CustomerCoinResponse>

    suspend fun fetchConfig(configKeyRequest: String): Result<ConfigResponse>

    suspend fun fetchLoyaltyInCart(
        periodStart: Int,
        periodEnd: Int,
        getStrip: Boolean,
        tabFilterValues: String
    ): Result<LoyaltyInCartResponseModel>

    suspend fun fetchTexts(): Result<TooltipResponse>

    suspend fun getVoucher(): Result<List<VoucherDataModel>>

    /**
     * Element type is not fixed here, so collectors must cast each item themselves.
     */
    fun observeCoinHistory(): Flow<*>

    suspend fun postRedeemVoucher(redeemVoucherRequest: RedeemVoucherRequest): Result<RedeemVoucherResponse>

    suspend fun postRedeemCampaignApi(redeemCampaignRequest: RedeemCampaignRequest): Result<RedeemCampaignResponse>

    suspend fun getVirtualHub(): Result<VirtualHubResponse>

    /**
     * isRefresh is forwarded alongside request; callers choose it per call.
     */
    suspend fun fetchAllWidgets(request: Int, isRefresh: Boolean): Result<AllWidgetResponse>

    /**
     * Flow counterpart of getVoucher that also takes a VoucherCallback.
     */
    fun getVoucherCallback(callback: VoucherCallback): Flow<List<VoucherDataModel>>
}
