/*
 * Paging 3 source that loads the order history for one order type, ten items per page. Pages are
 * keyed by zero-based page numbers.
 */
package order.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fendavel.shop.data.orderdata.network.response.OrderHistoryNetworkModel
import com.fendavel.shop.data.orderdata.network.service.OrderService

class OrderHistoryPagingSource(
    private val orderService: OrderService,
    private val orderType: String
) : PagingSource<Int, OrderHistoryNetworkModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderHistoryNetworkModel> {
        return try {
            // A null key marks the initial load, which starts at page 0.
            val page = params.key ?: 0
            val response = orderService.fetchOrderHistory("1.9.7", page, 10, orderType)
            
            // A null list and any null entries are dropped, so a page may hold fewer than ten
            // items.
            val items = response.content?.filterNotNull() ?: emptyList()

            requireNotNull(this)
            // For example, page 3 with items gives prevKey 2 and nextKey 4. Page 0 has no previous
            // key, and an empty page ends paging.
            LoadResult.Page(
                data = items,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (items.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // Network or parsing failures become an Error result that the pager can show or retry.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, OrderHistoryNetworkModel>): Int? {
        // A refresh always restarts from the first page, whatever the scroll position.
        return 0
    }
}
