/*
 * Exposes loyalty data (vouchers, widgets, cart products, tooltips, coins, config and the virtual
 * hub) by forwarding each call to LoyaltyService and wrapping the outcome in a Result or a paging
 * Flow. One-shot suspend methods wrap the service call either in Kotlin's runCatching or in
 * getResultCatch inherited from BaseRepository, and some unwrap or map the payload first. The
 * observe methods build a Pager with defaultPagingConfig whose factory creates a fresh paging
 * source for each load cycle, all sharing the same service instance. The class holds only its two
 * constructor values, so its methods can be called in any order.
 */
package app.loyalty3

import androidx.paging.Pager
import app.loyalty.VoucherMapper
import app.loyalty.paging.CoinHistoryPagingSource
import app.loyalty.paging.LoyaltyTieringPagingSource
import app.loyalty.paging.VoucherPagingSource
import com.fendavel.shop.data.loyalty.model.ProductQuantityInfo
import app.loyalty5.VoucherCallback
import app.network.base.BaseRepository
import com.fendavel.shop.data.loyalty.model.LoyaltyInCartResponseModel
import com.fendavel.shop.data.loyalty.model.VoucherDataModel
import com.fendavel.shop.data.loyalty.network.model.request.RedeemCampaignRequest
import com.fendavel.shop.data.loyalty.network.model.request.RedeemVoucherRequest
import com.fendavel.shop.data.loyalty.network.model.response.AllWidgetResponse
import com.fendavel.shop.data.loyalty.network.model.response.BackgroundCampaignResponse
import com.fendavel.shop.data.loyalty.network.model.response.ConfigResponse
import com.fendavel.shop.data.loyalty.network.model.response.CustomerCoinResponse
import com.fendavel.shop.data.loyalty.network.model.response.RedeemCampaignResponse
import com.fendavel.shop.data.loyalty.network.model.response.RedeemVoucherResponse
import com.fendavel.shop.data.loyalty.network.model.response.TooltipResponse
import com.fendavel.shop.data.loyalty.network.model.response.VirtualHubResponse
import com.fendavel.shop.data.loyalty.network.service.LoyaltyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import payment.paging.defaultPagingConfig

/**
 * loyaltyService is internal rather than private, so it is readable from anywhere in the module;
 * the mapper is used only by getVoucher.
 */
internal class LoyaltyRepositoryImpl constructor(
    internal val loyaltyService: LoyaltyService,
    private val loyaltyVoucherMapper: VoucherMapper,
) : BaseRepository(), LoyaltyRepository {

    /**
     * The factory runs again on each invalidation, giving a new VoucherPagingSource bound to the
     * same callback; flowOn(Dispatchers.IO) moves the upstream page loading off the collector's
     * dispatcher.
     */
    override fun observeVouchers(callback: VoucherCallback) = Pager(
        config = defaultPagingConfig(),
        pagingSourceFactory = { VoucherPagingSource(loyaltyService, callback) }
    ).flow.flowOn(Dispatchers.IO)

    override suspend fun fetchAllWidgets(
        widgetType: Int,
        showCoinSlider: Boolean
    ): Result<AllWidgetResponse> {
        // runCatching turns any throwable from the service, cancellation included, into
        // Result.failure, a missing data payload too. Only the payload is returned.
        return runCatching {
            loyaltyService.getLoyaltyAllWidget(widgetType, showCoinSlider).data!!
        }
    }

    /**
     * The raw service response goes through loyaltyVoucherMapper before wrapping, so callers get
     * VoucherDataModel items rather than network models; the two zero arguments are passed as they
     * are.
     */
    override suspend fun getVoucher(): Result<List<VoucherDataModel>> = getResultCatch {
        loyaltyVoucherMapper.toVoucherModels(
            loyaltyService.getVoucher(0, 0)
        )
    }

    override suspend fun fetchLoyaltyInCart(
        page: Int,
        pageSize: Int,
        inCart: Boolean,
        query: String
    ): Result<LoyaltyInCartResponseModel> {
        return runCatching {
            // Both entries and recommendations are mapped element by element with toProductModel,
            // so empty lists stay empty, and the two messages are copied unchanged. A throw during
            // mapping also ends up as Result.failure through runCatching.
            loyaltyService.getLoyaltyProduct(page, pageSize, inCart, query).data.let {
                LoyaltyInCartResponseModel(
                    entries = it.entries.map { product -> product.toProductModel() },
                    recommendation = it.recommendations.map { recommendation -> recommendation.toProductModel() },
                    tickerMessage = it.tickerMessage,
                    titleMessage = it.titleMessage
                )
            }
        }
    }

    override suspend fun fetchLoyaltyTooltip(): Result<TooltipResponse> = getResultCatch {
        loyaltyService.getLoyaltyTooltip()
    }


    override suspend fun redeemVoucher(
        request: RedeemVoucherRequest
    ): Result<RedeemVoucherResponse> {
        return getResultCatch {
            loyaltyService.redeemVoucher(request)
        }
    }

    override suspend fun redeemCampaign(
        request: RedeemCampaignRequest
    ): Result<RedeemCampaignResponse> {
        // Unlike fetchAllWidgets, this returns the whole response rather than its data field, and
        // it uses runCatching instead of getResultCatch.
        return runCatching {
            loyaltyService.redeemCampaign(request)
        }
    }

    override suspend fun fetchCampaignCoupon(): Result<BackgroundCampaignResponse> = getResultCatch {
        loyaltyService.getBackgroundCampaign()
    }

    /**
     * Despite its name, this pages coin history: each refresh builds a new
     * CoinHistoryPagingSource, and loading runs on Dispatchers.IO.
     */
    override fun observeConfig() = Pager(
        config = defaultPagingConfig(),
        pagingSourceFactory = { CoinHistoryPagingSource(loyaltyService) }
    ).flow.flowOn(Dispatchers.IO)

    override suspend fun fetchCustomerCoins(): Result<CustomerCoinResponse> {
        return getResultCatch {
            loyaltyService.getCustomerCoin()
        }
    }

    /**
     * isvs is forwarded unchanged, and the result is whatever getResultCatch produces from the
     * service response.
     */
    override suspend fun fetchConfig(isvs: String): Result<ConfigResponse> {
        return getResultCatch {
            loyaltyService.getConfig(
                isvs
            )
        }
    }

    override suspend fun fetchVirtualHub(): Result<VirtualHubResponse> {
        return getResultCatch { loyaltyService.getVirtualHub() }
    }

    /**
     * Each refresh gets a new LoyaltyTieringPagingSource that captures these arguments, so changing
     * the filters or sort needs a new call. Unlike observeVouchers and observeConfig, no flowOn is
     * applied, so loading runs on the collector's context.
     */
    override fun observeLoyaltyInCart(
        errorType: Int,
        categoryIdsHash: Int,
        isCategoryContainsAll: Boolean,
        sortOptionName: String,
        defaultSlots: List<ProductQuantityInfo>,
        sheetContent: (String) -> Unit
    ) = Pager(
        config = defaultPagingConfig(),
        pagingSourceFactory = {
            LoyaltyTieringPagingSource(
                loyaltyService,
                errorType,
                categoryIdsHash,
                isCategoryContainsAll,
                sortOptionName,
                defaultSlots,
                sheetContent
            )
        }
    ).flow

}
