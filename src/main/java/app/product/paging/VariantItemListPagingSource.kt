/*
 * Pages variant products for a bottom sheet, using zero-based integer keys and 20 items per
 * request. The filters come from a VariantProductParams that stays fixed for the life of the
 * source. Null entries are dropped and the rest are mapped with toProductVariantDataModel.
 */
package app.product.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.network.service.ProductService
import product.mapper.toProductVariantDataModel

class VariantItemListPagingSource(
    private val params: VariantProductParams,
    private val productService: ProductService
) :
    PagingSource<Int, ProductDataModel>() {

    /**
     * Rebuilds the anchor's page key from the nearest page's prevKey + 1, or failing that its
     * nextKey - 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductDataModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductDataModel> {
        return try {
            val nextPage = params.key ?: 0
            // The constructor property needs this. because load's own params argument, the
            // LoadParams, shadows it.
            val response = productService.getProductsForBottomSheet(
                locationId = this.params.locationId,
                isBottomSheetVariant = this.params.isBottomSheetVariant,
                fVariantIds = this.params.fVariantIds,
                fVariantProductId = this.params.fVariantProductId,
                page = nextPage,
                size = 20,
            )
            val dataList =
                response.content?.filterNotNull()?.map { productVariantPluginModel -> productVariantPluginModel.toProductVariantDataModel() }
                    .orEmpty()
            // Page 0 has no previous key. An empty page stops further loads forward.
            LoadResult.Page(
                data = dataList,
                prevKey = if (nextPage == 0) null else nextPage - 1,
                nextKey = if (dataList.isEmpty()) null else nextPage + 1
            )
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }
}
