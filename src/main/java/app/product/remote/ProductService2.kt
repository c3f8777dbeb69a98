package app.product.remote

import com.fendavel.shop.data.product.model.DynamicChannelForSlottingDataModel
import com.fendavel.shop.data.product.model.HomeSlottingDataModel
import com.fendavel.shop.data.product.model.PdpDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.model.VariantDataModel
import com.fendavel.shop.data.product.network.model.param.FeedbackDataRequest
import com.fendavel.shop.data.product.network.model.response.FeedbackDataNetworkModel
import kotlinx.coroutines.flow.Flow

/**
 * Product data access: most calls return Result, but several return Any?, Any or Flow<*> and need
 * casting by callers.
 */
interface ProductService2 {

    /**
     * sortBy and serviceLevelId are nullable, so callers may leave either unset.
     */
    suspend fun getProductsByCategoryPage(
        categoryId: Int,
        pageNumber: Int,
        perPage: Int,
        sortBy: Int?,
        serviceLevelId: Int?,
    ): Result<List<ProductDataModel>>

    suspend fun getDynamicChannelForSlotting(
        channelId: Int,
        page: Int,
    ): Result<DynamicChannelForSlottingDataModel>

    /**
     * Does not suspend and returns Flow<*>, so collectors cast the elements themselves.
     */
    fun observeProductCount(
        channelId: Int,
        page: Int,
        perPage: Int?,
    ): Flow<*>

    /**
     * Parameter order differs from observeProductCount: page comes first and channelId is
     * nullable.
     */
    fun observeProductList(
        page: Int,
        perPage: Int,
        channelId: Int?,
    ): Flow<*>

    suspend fun getPdpSlotting(
        productId: Int,
        position: Int,
    ) : Any?

    suspend fun getPdpDataByVariant(
        productId: Int,
        variantId: Int,
    ): Result<PdpDataModel>

    /**
     * searchTerm and keyword are separate nullable strings, so either may be absent.
     */
    suspend fun getProductsBySearchTerm(
        searchPage: Int,
        searchTerm: String?,
        sortBy: Int?,
        keyword: String?,
    ): Result<List<ProductDataModel>>

    /**
     * position is nullable here but required in getPdpSlotting and getVariants.
     */
    suspend fun getProductDetail(
        productId: Int,
        variantId: Int,
        position: Int?,
    ): Result<PdpDataModel>

    suspend fun getHomeSlotting(position: Int): Result<List<HomeSlottingDataModel>>

    /**
     * submitFeedback and postFeedbackData share the same request and response types.
     */
    suspend fun submitFeedback(data: FeedbackDataRequest): Result<FeedbackDataNetworkModel>

    suspend fun getVariants(productId: Int, position: Int): Result<List<VariantDataModel>>

     /**
      * Reviews and related products come back as Any?, so callers must cast and handle null.
      */
     suspend fun getProductReviews(productId: Int): Any?

     suspend fun getRelatedProducts(productId: Int, storeId: Int, type: String): Any?

    suspend fun postFeedbackData(data: FeedbackDataRequest): Result<FeedbackDataNetworkModel>

    fun getStockStatus(productSkuID: String, locationID: Int): Any

    fun observeProductsByFilter(categoryId: Int, pageNumber: Int, onlyOftenBought: Boolean?, isAvailable: Int?, search: String?, term: String?, filters: Map<*, *>?): Flow<*>

    /**
     * With the defaults, a call fetches page 0 with 20 items and sends no optional filters.
     */
    suspend fun fetchProducts(
        categoryId: Int,
        locationId: Int,
        page: Int = 0,
        limit: Int = 20,
        onlyOftenBought: Boolean? = null,
        isAvailable: Int? = null,
        search: String? = null,
        term: String? = null,
        filters: Map<*, *>? = null,
    ): Any?

    suspend fun getProductList(
        categoryId: Int,
        page: Int,
        perPage: Int,
        sortBy: Int,
        keyword: String,
        serviceLevelId: Int?,
    ): Result<List<ProductDataModel>>

    fun getProduct(id: Int, key: String, position: Int): Any

    /**
     * filters is a LinkedHashMap, which keeps its entries in insertion order.
     */
    suspend fun searchProducts(
        page: Int,
        keyword: String,
        perPage: Int,
        sortBy: Int?,
        isAvailable: Boolean?,
        filters: LinkedHashMap<*, *>,
    ): Any?

    suspend fun getProductsByFilter(filters: LinkedHashMap<*, *>): Any?

    suspend fun getFilteredProducts(
        categoryId: Int,
        page: Int,
        perPage: Int,
        searchTerm: String,
        keyword: String,
        sortBy: Int,
        serviceLevelId: Int?,
        filters: Map<*, *>,
        isAvailable: Boolean?,
        source: String,
        type: String,
    ): Any?
}
