package app.product

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.network.model.response.ProductResponse
import com.fendavel.shop.data.product.network.service.ProductService
import product.mapper.ProductMapper

/**
 * The product lists that ProductRepositoryImpl pages. Keys are zero-based page indices; an empty
 * page ends paging, and any failure becomes an error result that Paging can retry.
 */
abstract class ProductPagingSource(private val firstPage: Int = 0) : PagingSource<Int, ProductDataModel>() {

    private val mapper = ProductMapper()

    // Every page of this source uses the size of its first load, so page indices stay aligned.
    private var pageLoadSize: Int? = null

    abstract suspend fun fetch(page: Int, size: Int): List<ProductResponse?>?

    override fun getRefreshKey(state: PagingState<Int, ProductDataModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductDataModel> {
        return try {
            val page = params.key ?: firstPage
            val size = pageLoadSize ?: params.loadSize.also { pageLoadSize = it }
            val dataList = fetch(page, size)?.filterNotNull().orEmpty().map { mapper.toProductDataModel(it) }
            LoadResult.Page(
                data = dataList,
                prevKey = if (page == firstPage) null else page - 1,
                nextKey = if (dataList.isEmpty()) null else page + 1
            )
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }
}

/** Cross-sell products of the given product ids (or keyword) at a location. */
class StockStatusPagingSource(
    private val productService: ProductService,
    private val locationId: Int,
    private val productIds: String
) : ProductPagingSource() {
    override suspend fun fetch(page: Int, size: Int) =
        productService.getCrossSellProduct(locationId, productIds, page, size, null).content
}

/** Search results by name with filters; the sort goes with the filter values. */
class ProductFilterPagingSource(
    private val productService: ProductService,
    firstPage: Int,
    private val query: String,
    private val sortBy: String,
    private val pageSize: Int,
    private val locationId: Int?,
    private val filterValue: Map<String, String>,
    private val fbuyable: Boolean?
) : ProductPagingSource(firstPage) {
    override suspend fun fetch(page: Int, size: Int) = productService.fetchProductListByName(
        locationId ?: 0, pageSize, page, query,
        fBreakVariant = if (sortBy.isBlank()) filterValue else filterValue + ("sort" to sortBy),
        fbuyable = fbuyable
    ).content
}

/** The variants of one product shown in the variant bottom sheet, optionally narrowed by ids. */
class ProductBySkuPagingSource(
    private val productService: ProductService,
    private val productId: Int,
    private val variantIds: String?,
    private val locationId: Int
) : ProductPagingSource() {
    override suspend fun fetch(page: Int, size: Int) =
        productService.getProductsForBottomSheet(locationId, true, variantIds, productId, page, size).content
}

/** Products related to one product, at a location and optional sub-location. */
class ProductListPagingSource(
    private val productService: ProductService,
    private val locationId: Int,
    private val productId: Int,
    private val subLocationId: Int?
) : ProductPagingSource() {
    override suspend fun fetch(page: Int, size: Int) =
        productService.fetchProductList(locationId, productId, page, size, null, subLocationId).content
}

/** Products of one category at a location. */
class ProductCountPagingSource(
    private val productService: ProductService,
    private val categoryId: Int,
    private val pageSize: Int,
    private val locationId: Int?
) : ProductPagingSource() {
    override suspend fun fetch(page: Int, size: Int) =
        productService.fetchProductList(locationId ?: 0, categoryId, page, pageSize, null, null).content
}
