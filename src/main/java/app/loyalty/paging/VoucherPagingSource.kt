package app.loyalty.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.loyalty5.VoucherCallback
import com.fendavel.shop.data.loyalty.model.VoucherModel
import com.fendavel.shop.data.loyalty.network.service.LoyaltyService

/**
 * Loyalty vouchers page by page (pageIndex from 0); each page hands its title to onTitleLoaded.
 */
class VoucherPagingSource(
    private val loyaltyService: LoyaltyService,
    private val onTitleLoaded: VoucherCallback
) : PagingSource<Int, VoucherModel>() {

    // Every page of this source uses the size of its first load, so page indices stay aligned.
    private var pageLoadSize: Int? = null

    override fun getRefreshKey(state: PagingState<Int, VoucherModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VoucherModel> = try {
        val page = params.key ?: 0
        val size = pageLoadSize ?: params.loadSize.also { pageLoadSize = it }
        val response = loyaltyService.getVoucher(page, size)
        onTitleLoaded(response.data.titleMessage)
        val vouchers = response.data.voucherLoyalty.map {
            VoucherModel(
                id = it.voucherId,
                detail = it.voucherDetail,
                period = it.voucherPeriod,
                coinAmount = it.coinAmount,
                image = it.imageUrl,
                eligibleRedeemed = it.eligibleRedeemed
            )
        }
        LoadResult.Page(
            data = vouchers,
            prevKey = if (page == 0) null else page - 1,
            nextKey = if (page + 1 < response.pagination.totalPages) page + 1 else null
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
