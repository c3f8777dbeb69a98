/*
 * Pages the balance history of one type from PaymentService, ten items per request, with page
 * numbers starting at 1. Each response is mapped to a data model, and its historyData becomes one
 * page.
 */
package payment.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel
import com.fendavel.shop.data.payment.network.model.toAstroBalanceHistoryDataModel
import com.fendavel.shop.data.payment.network.service.PaymentService

class AstroBalanceHistoryPagingSource(
    private val paymentService: PaymentService,
    private val type: String
) : PagingSource<Int, AstroBalanceHistoryDetailDataModel>() {

    // Refreshing always starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, AstroBalanceHistoryDetailDataModel>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AstroBalanceHistoryDetailDataModel> {
        return try {
            // A null key means the initial load, so it starts at page 1.
            val currentPage = params.key ?: 1
            val response = paymentService.getAstroBalanceHistory(type, currentPage, 10)
                .toAstroBalanceHistoryDataModel()

            // An empty page ends paging. For example, page 3 with no items gives nextKey null.
            // Page 1 gives prevKey null, and page 3 gives prevKey 2.
            LoadResult.Page(
                data = response.historyData,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (response.historyData.isNotEmpty()) currentPage + 1 else null
            )
        } catch (e: Exception) {
            // Any exception from the request or the mapping is returned as an error page instead
            // of being thrown.
            LoadResult.Error(e)
        }
    }
}
