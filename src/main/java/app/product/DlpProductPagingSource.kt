package app.product

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.network.service.DynamicLandingPageService
import product.mapper.ProductMapper

/**
 * Pages the products of one landing-page tab (a category) at one location; keys are zero-based
 * page indices and an empty page ends paging.
 */
class DlpProductPagingSource(
    private val service: DynamicLandingPageService,
    private val categoryId: Int,
    private val locationId: Int,
    private val mapper: ProductMapper
) : PagingSource<Int, ProductDataModel>() {

    // Every page of this source uses the size of its first load, so page indices stay aligned.
    private var pageLoadSize: Int? = null

    override fun getRefreshKey(state: PagingState<Int, ProductDataModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductDataModel> {
        return try {
            val page = params.key ?: 0
            val size = pageLoadSize ?: params.loadSize.also { pageLoadSize = it }
            val dataList = service.fetchTabbingData("1.9.5", locationId, categoryId, page, size)
                .content.orEmpty().map(mapper::toProductDataModel)
            LoadResult.Page(
                data = dataList,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (dataList.isEmpty()) null else page + 1
            )
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }
}
