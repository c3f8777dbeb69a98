/*
 * Supplies product search results to the Paging library, one zero-based page number at a time.
 * Each load asks the product service for 20 items using the stored search parameters. It drops
 * null entries, maps the rest to ProductDataModel and puts the response's keyword suggestion on
 * the first mapped item. The service is called again for every page, and the search parameters
 * stay fixed for the life of the source.
 */
package app.product.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.display.ProductVariantMapper
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.network.model.paging.ProductSearchParams
import com.fendavel.shop.data.product.network.service.ProductService

class ProductSearchPagingSource(
    private val searchParams: ProductSearchParams,
    private val productService: ProductService
) : PagingSource<Int, ProductDataModel>() {

    /**
     * Finds the page nearest the anchor and rebuilds its key from a neighbour. Page 3 has prevKey
     * 2, so 2 + 1 gives 3. The first page has prevKey null, so its nextKey 1 - 1 gives 0. With no
     * anchor yet, it returns null and the initial load starts at page 0.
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
            val response = productService.fetchProductListByNameDefaults(
                locationId = searchParams.locationId,
                page = nextPage,
                size = 20,
                searchId = searchParams.searchId,
                name = searchParams.name,
                subLocationId = searchParams.subLocationId,
                searchMode = searchParams.searchMode,
                filterOrSort = searchParams.filterOrSort ?: emptyMap(),
                fBuyable = searchParams.fbuyable
            )
            // If meta or the suggestion is missing, this is an empty string rather than null.
            val keyword = response.meta?.keywordSuggestion?.suggestion.orEmpty()
            // Only the first item of a page carries the keyword suggestion.
            val dataList = response.content?.filterNotNull()?.mapIndexed { i, productVariantPluginModel ->
                if (i == 0) {
                    // The index counts from the filtered list, so this is the first non-null item,
                    // not necessarily the first raw entry. That item also gets index 0.
                    ProductVariantMapper.toProductDataModel(productVariantPluginModel)
                        .copy(index = 0, keywordSuggestion = keyword)
                } else {
                    ProductVariantMapper.toProductDataModel(productVariantPluginModel)
                }
            }.orEmpty()
            // A page only ends paging when it comes back empty. A short last page still gives a
            // nextKey, and the following request returns nothing.
            LoadResult.Page(
                data = dataList,
                prevKey = if (nextPage == 0) null else nextPage - 1,
                nextKey = if (dataList.isEmpty()) null else nextPage + 1
            )
        } catch (ex: Exception) {
            // Any exception from the service call or the mapping becomes an error result instead
            // of escaping load.
            LoadResult.Error(ex)
        }
    }
}
