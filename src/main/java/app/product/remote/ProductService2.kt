/*
 * Groups product reads and writes: category, search, filter and query listings; detail, variant
 * and slotting lookups; home slotting and dynamic channels; and feedback submission. Some list
 * calls return a bare Flow of PagingData. getStockStatus and getProductBySku instead wrap that
 * flow in a Result without suspending, so callers must unwrap the Result before collecting.
 */
package app.product.remote

import androidx.paging.PagingData
import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.product.model.DynamicChannelDataModel
import com.fendavel.shop.data.product.model.DynamicChannelForSlottingDataModel
import com.fendavel.shop.data.product.model.HomeSlottingDataModel
import com.fendavel.shop.data.product.model.PdpDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.model.ProductVariantDataModel
import com.fendavel.shop.data.product.model.SearchAttributeDataModel
import com.fendavel.shop.data.product.model.VariantDataModel
import com.fendavel.shop.data.product.network.model.param.FeedbackDataRequest
import com.fendavel.shop.data.product.network.model.response.FeedbackDataNetworkModel
import com.fendavel.shop.data.product.network.model.response.ProductResponse
import kotlinx.coroutines.flow.Flow

/**
 * Product data access: the suspending calls return Result; the paged lists come back as flows of
 * PagingData that load when collected.
 */
interface ProductService2 {

    /**
     * The last two values are nullable, so callers may leave either unset.
     */
    suspend fun getProductsByCategoryPage(
        categoryId: Int,
        pageNumber: Int,
        pageSize: Int,
        returnEmptyIfNotExists: Int?,
        isSearchSelect: Int?,
    ): Result<List<ProductDataModel>>

    /**
     * Takes a dynamic id with a section sequence and returns a single slotting model, not a list.
     */
    suspend fun getDynamicChannelForSlotting(
        dynamicId: Int,
        sectionSeq: Int,
    ): Result<DynamicChannelForSlottingDataModel>

    /**
     * Does not suspend: pages load when the flow is collected.
     */
    fun observeProductCount(
        page: Int,
        size: Int,
        categoryId: Int?,
    ): Flow<PagingData<ProductDataModel>>

    /**
     * Has the same parameters and return type as observeProductCount, so a call can be switched
     * between them without the compiler noticing.
     */
    fun observeProductList(
        page: Int,
        size: Int,
        categoryId: Int?,
    ): Flow<PagingData<ProductDataModel>>

    suspend fun getPdpSlotting(
        locationId: Int,
        productId: Int,
    ): Result<List<ProductVariantDataModel>>

    /**
     * Takes variantId before productId, the reverse of getProductDetail and getVariants; both are
     * Int, so swapped arguments still compile.
     */
    suspend fun getPdpDataByVariant(
        variantId: Int,
        productId: Int,
    ): Result<PdpDataModel>

    /**
     * Only page and searchTerm are required; size and sort may be null.
     */
    suspend fun getProductsBySearchTerm(
        page: Int,
        searchTerm: String,
        size: Int?,
        sort: String?,
    ): Result<List<ProductDataModel>>

    /**
     * inventoryUid is nullable here but required in getPdpSlotting and getVariants.
     */
    suspend fun getProductDetail(
        productId: Int,
        variantId: Int,
        inventoryUid: Int?,
    ): Result<PdpDataModel>

    suspend fun getHomeSlotting(locationId: Int): Result<List<HomeSlottingDataModel>>

    /**
     * Same parameter and result types as postFeedbackData.
     */
    suspend fun submitFeedback(feedbackDataRequest: FeedbackDataRequest): Result<FeedbackDataNetworkModel>

    suspend fun getVariants(productId: Int, variantId: Int): Result<List<VariantDataModel>>

    suspend fun getProductReviews(page: Int, size: Int, keyword: String): Result<List<ProductDataModel>>

    /** The dynamic channels of a location, each with its products. */
    suspend fun getRelatedProducts(data: Int): Result<DynamicChannelDataModel>

    suspend fun postFeedbackData(feedbackDataRequest: FeedbackDataRequest): Result<FeedbackDataNetworkModel>

    /**
     * variantId is a String here, unlike the Int variant ids elsewhere, and the paged flow comes
     * inside a Result.
     */
    fun getStockStatus(variantId: String, productId: Int): Result<Flow<PagingData<ProductDataModel>>>

    /**
     * filterValue is a plain Map, and default is a nullable Boolean, while searchProductsAdvanced
     * takes default as a nullable Int.
     */
    fun observeProductsByFilter(
        page: Int,
        numberOfRecords: Int,
        default: Boolean?,
        categoryId: Int?,
        query: String,
        sortBy: String,
        filterValue: Map<String, String>,
    ): Flow<PagingData<ProductDataModel>>

    /**
     * Returns the raw AstroResponse around a ProductResponse rather than mapped models; every
     * parameter after sort is nullable.
     */
    suspend fun getAllProductList(
        page: Int,
        categoryId: Int,
        size: Int,
        sort: Int,
        inStock: Boolean?,
        typeId: Int?,
        keyword: String?,
        originalKeyword: String?,
        filterValue: Map<String, String>?,
    ): Result<AstroResponse<ProductResponse>>

    /**
     * filterParams is a LinkedHashMap, so entries keep their insertion order; the result is a
     * single Int, not a list.
     */
    suspend fun getProductsByFilters(
        locationId: Int,
        key: String,
        searchMode: Int,
        num: Int?,
        isBuyable: Boolean?,
        filterParams: LinkedHashMap<String, String>,
    ): Result<Int>

    /**
     * searchTerm may be null, but baseLocationUid is required.
     */
    fun getProductBySku(pageSize: Int, searchTerm: String?, baseLocationUid: Int): Result<Flow<PagingData<ProductDataModel>>>

    /**
     * inStock is a nullable Int here but a nullable Boolean in getAllProductList and
     * searchProductsAdvanced.
     */
    suspend fun getProductsByFilter(
        categoryId: Int,
        page: Int,
        size: Int,
        sort: Int,
        metaKey: String,
        inStock: Int?,
    ): Result<List<ProductDataModel>>

    /**
     * Takes its whole query as an insertion-ordered LinkedHashMap and returns a search attribute
     * model.
     */
    suspend fun getProductsByQuery(values: LinkedHashMap<String, String>): Result<SearchAttributeDataModel>

    /**
     * The result is (products, total count, redirection mode).
     */
    suspend fun searchProductsAdvanced(
        page: Int,
        pageSize: Int,
        sortBy: Int,
        searchText: String,
        categoryId: String?,
        baseLiveId: Int,
        default: Int?,
        filterValue: Map<String, String>?,
        inStock: Boolean?,
        keyword: String?,
        originalKeyword: String?,
    ): Result<Triple<List<ProductDataModel>, Int, String>>
}
