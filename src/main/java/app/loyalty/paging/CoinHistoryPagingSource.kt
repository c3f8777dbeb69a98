package app.loyalty.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fendavel.shop.data.loyalty.network.model.response.CoinHistoryResponse
import com.fendavel.shop.data.loyalty.network.service.LoyaltyService

/**
 * The customer's coin history page by page (pageIndex from 0).
 */
class CoinHistoryPagingSource(
    private val loyaltyService: LoyaltyService
) : PagingSource<Int, CoinHistoryResponse.CoinHistoryData>() {

    // Every page of this source uses the size of its first load, so page indices stay aligned.
    private var pageLoadSize: Int? = null

    override fun getRefreshKey(state: PagingState<Int, CoinHistoryResponse.CoinHistoryData>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CoinHistoryResponse.CoinHistoryData> = try {
        val page = params.key ?: 0
        val size = pageLoadSize ?: params.loadSize.also { pageLoadSize = it }
        val response = loyaltyService.getCoinHistory(page, size)
        LoadResult.Page(
            data = response.data,
            prevKey = if (page == 0) null else page - 1,
            nextKey = if (page + 1 < response.pagination.totalPages) page + 1 else null
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
