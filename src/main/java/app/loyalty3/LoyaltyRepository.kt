/*
 * Declares the loyalty data operations in two styles: suspend calls that return a single Result
 * each, and non-suspending observe functions that return Flows of PagingData. Paged and one-shot
 * calls sit side by side for cart tier entries and for vouchers, with different parameters for
 * each style.
 */
package app.loyalty3

import androidx.paging.PagingData
import app.loyalty5.VoucherCallback
import com.fendavel.shop.data.loyalty.model.LoyaltyInCartResponseModel
import com.fendavel.shop.data.loyalty.model.ProductQuantityInfo
import com.fendavel.shop.data.loyalty.model.VoucherDataModel
import com.fendavel.shop.data.loyalty.model.VoucherModel
import com.fendavel.shop.data.loyalty.network.model.request.RedeemCampaignRequest
import com.fendavel.shop.data.loyalty.network.model.request.RedeemVoucherRequest
import com.fendavel.shop.data.loyalty.network.model.response.AllWidgetResponse
import com.fendavel.shop.data.loyalty.network.model.response.BackgroundCampaignResponse
import com.fendavel.shop.data.loyalty.network.model.response.CoinHistoryResponse
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyTierEntriesItem
import com.fendavel.shop.data.loyalty.network.model.response.ConfigResponse
import com.fendavel.shop.data.loyalty.network.model.response.CustomerCoinResponse
import com.fendavel.shop.data.loyalty.network.model.response.RedeemCampaignResponse
import com.fendavel.shop.data.loyalty.network.model.response.RedeemVoucherResponse
import com.fendavel.shop.data.loyalty.network.model.response.TooltipResponse
import com.fendavel.shop.data.loyalty.network.model.response.VirtualHubResponse
import kotlinx.coroutines.flow.Flow

interface LoyaltyRepository {
    /**
     * Paged counterpart of fetchLoyaltyInCart; only this variant takes cartQuantity and
     * paginator.
     */
    fun observeLoyaltyInCart(
        tierIndex: Int,
        tierId: Int,
        allSpecialVisible: Boolean,
        locationId: String,
        cartQuantity: List<ProductQuantityInfo>,
        paginator: (String) -> Unit
    ): Flow<PagingData<LoyaltyTierEntriesItem>>

    /**
     * Yields the customer's coin balance response; callers read success or failure from the
     * returned Result.
     */
    suspend fun fetchCustomerCoins(): Result<CustomerCoinResponse>

    /**
     * Takes one string key and returns a ConfigResponse wrapped in a Result.
     */
    suspend fun fetchConfig(configKeyRequest: String): Result<ConfigResponse>

    /**
     * One-shot cart lookup: unlike observeLoyaltyInCart it is keyed by addressId, virtualHub, a
     * navigation flag and a source screen name, and returns one LoyaltyInCartResponseModel rather
     * than paged tier entries.
     */
    suspend fun fetchLoyaltyInCart(
        addressId: Int,
        virtualHub: Int,
        isSuperNavigation: Boolean,
        sourceScreen: String
    ): Result<LoyaltyInCartResponseModel>

    suspend fun fetchLoyaltyTooltip(): Result<TooltipResponse>

    /**
     * Returns the whole voucher list in one call, whereas observeVouchers delivers VoucherModel
     * items page by page.
     */
    suspend fun getVoucher(): Result<List<VoucherDataModel>>

    /**
     * The customer's coin history, page by page.
     */
    fun observeConfig(): Flow<PagingData<CoinHistoryResponse.CoinHistoryData>>

    /**
     * Takes its own request model and yields the matching response type in a Result, as
     * redeemCampaign does for campaigns.
     */
    suspend fun redeemVoucher(redeemVoucherRequest: RedeemVoucherRequest): Result<RedeemVoucherResponse>

    suspend fun redeemCampaign(redeemCampaignRequest: RedeemCampaignRequest): Result<RedeemCampaignResponse>

    /** The ongoing campaign whose coupons redeemCampaign buys: its coins per coupon and its detail link. */
    suspend fun fetchCampaignCoupon(): Result<BackgroundCampaignResponse>

    /**
     * Takes no parameters and returns the VirtualHubResponse in a Result.
     */
    suspend fun fetchVirtualHub(): Result<VirtualHubResponse>

    /**
     * Both request and isRefresh are passed through to the implementation, which returns an
     * AllWidgetResponse in a Result.
     */
    suspend fun fetchAllWidgets(request: Int, isRefresh: Boolean): Result<AllWidgetResponse>

    /**
     * Paged counterpart of getVoucher that also takes a VoucherCallback.
     */
    fun observeVouchers(callback: VoucherCallback): Flow<PagingData<VoucherModel>>
}
