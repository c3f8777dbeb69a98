/*
 * Turns calls on a product network service into repository results: each suspend method wraps its
 * service call in runCatching, so a thrown exception becomes a failed Result instead of escaping
 * to the caller. Nullable network fields are then mapped to data models with defaults: zero via
 * orZero, empty strings, empty lists or false. Methods that return a paging flow only build a
 * Pager with defaultPagingConfig, and the Pager calls the factory lambda whenever it needs a new
 * paging source. The class holds no mutable state; it only uses the injected service and mapper.
 */
package app.product

import androidx.paging.Pager
import androidx.paging.PagingData
import app.network.base.BaseRepository
import app.product.remote.ProductService2
import payment.paging.defaultPagingConfig
import app.shop.mapper.PdpMappers
import util.orZero
import com.fendavel.shop.core.network.model.AstroResponse
import com.fendavel.shop.data.product.model.DynamicChannelDataModel
import com.fendavel.shop.data.product.model.DynamicChannelForBannerDataModel
import com.fendavel.shop.data.product.model.DynamicChannelForProductDataModel
import com.fendavel.shop.data.product.model.DynamicChannelForSlottingDataModel
import com.fendavel.shop.data.product.model.HomeSlottingDataModel
import com.fendavel.shop.data.product.model.PdpDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.model.VariantDataModel
import com.fendavel.shop.data.product.network.model.param.FeedbackDataRequest
import com.fendavel.shop.data.product.network.model.response.FeedbackDataNetworkModel
import com.fendavel.shop.data.product.network.model.response.ProductResponse
import com.fendavel.shop.data.product.network.service.ProductService
import kotlinx.coroutines.flow.Flow
import product.mapper.ProductMapper
import com.fendavel.shop.data.product.model.ProductVariantDataModel
import product.mapper.toProductDataModel
import product.mapper.toProductVariantDataModel
import product.mapper.toDataModel
import com.fendavel.shop.data.product.model.SearchAttributeDataModel

/**
 * Both collaborators are given through the constructor; productService is also public, and the
 * same instance is handed to every paging source the class creates.
 */
class ProductRepositoryImpl(
    val productService: ProductService,
    private val productItemMapper: ProductMapper
) : BaseRepository(), ProductService2 {

    /**
     * runCatching only guards building the Pager and reading its flow, which does no network work;
     * failures while pages load are reported later through the paging load states, not through
     * this Result.
     */
    override fun getStockStatus(
        variantId: String,
        productId: Int
    ): Result<Flow<PagingData<ProductDataModel>>> = runCatching {
        Pager(defaultPagingConfig()) {
            // The source receives productId before variantId, the reverse of this method's
            // parameter order.
            StockStatusPagingSource(productService, productId, variantId)
        }.flow
    }

    override suspend fun getVariants(productId: Int, variantId: Int): Result<List<VariantDataModel>> =
        runCatching {
            // Each sibling becomes one model: a null id becomes 0, a null name becomes "", null
            // variants become an empty list and a null isDefault becomes false. A null entry
            // inside variants is not dropped; it becomes a Variant of zeros and empty strings.
            productService.getVariantSiblings(productId, variantId).map { it ->
                VariantDataModel(
                    it.id.orZero(),
                    it.productId.orZero(),
                    it.productName ?: "",
                    it.variants?.map { variants ->
                        VariantDataModel.Variant(
                            variants?.masterVariantName ?: "",
                            variants?.masterVariantId.orZero(),
                            variants?.variantId.orZero(),
                            variants?.variantLevel.orZero(),
                            variants?.variantName ?: ""
                        )
                    } ?: listOf(),
                    it.isDefault ?: false
                )
            }
        }

    /**
     * Unlike getStockStatus, this method has no Result wrapper, so problems only show up as paging
     * load errors once the flow is collected.
     */
    override fun observeProductsByFilter(
        page: Int,
        numberOfRecords: Int,
        default: Boolean?,
        categoryId: Int?,
        query: String,
        sortBy: String,
        filterValue: Map<String, String>
    ): Flow<PagingData<ProductDataModel>> =
        Pager(defaultPagingConfig()) {
            // The arguments are reordered for the source constructor (query and sortBy come before
            // numberOfRecords), so positional changes here must follow the source's signature.
            ProductFilterPagingSource(
                productService,
                page,
                query,
                sortBy,
                numberOfRecords,
                categoryId,
                filterValue,
                default
            )
        }.flow

    override suspend fun getAllProductList(
        page: Int,
        categoryId: Int,
        size: Int,
        sort: Int,
        inStock: Boolean?,
        typeId: Int?,
        keyword: String?,
        originalKeyword: String?,
        filterValue: Map<String, String>?
    ): Result<AstroResponse<ProductResponse>> {
        return runCatching {
            // The response is returned unmapped; a null filterValue is sent as an empty map, and
            // the seventh argument is always an empty string.
            productService.fetchAllProductList(
                categoryId,
                page,
                size,
                sort,
                inStock,
                typeId,
                "",
                filterValue ?: emptyMap(),
                keyword,
                originalKeyword
            )
        }
    }

    /**
     * The dynamic channels of location [data], each with its products.
     */
    override suspend fun getRelatedProducts(data: Int): Result<DynamicChannelDataModel> =
        runCatching {
            // The three boolean flags are fixed at true, true, false for every call, so callers
            // cannot change them.
            val response = productService.dynamicChannelData(data, true, true, false)
            return@runCatching response.toDynamicChannelDataModel()
        }

    override suspend fun postFeedbackData(feedbackDataRequest: FeedbackDataRequest): Result<FeedbackDataNetworkModel> {
        return runCatching {
            // This call, including the fixed string argument, is identical to the one in
            // submitFeedback, so the two methods always give the same result for the same request.
            productService.submitFeedbackData("1.9.4", feedbackDataRequest)
        }
    }
    override suspend fun getProductDetail(
        productId: Int,
        variantId: Int,
        inventoryUid: Int?
    ): Result<PdpDataModel> {
        return runCatching {
            // inventoryUid is passed through as is, including null, and the whole response is
            // converted by PdpMappers.toPdpDataModel.
            val product = productService.fetchDetailProduct(productId, variantId, inventoryUid)
            PdpMappers.toPdpDataModel(product)
        }
    }

    override suspend fun getPdpSlotting(locationId: Int, productId: Int): Result<List<ProductVariantDataModel>> {
        return runCatching {
            // Only this one response is read with its fixed arguments; no further pages are
            // requested even if more items exist.
            val product = productService.getProductsForBottomSheet(locationId, true, null, productId, 0, 100)
            // A null content yields an empty list, and null entries inside content are dropped
            // before mapping.
            return@runCatching product.content?.let {
                it.filterNotNull().map { item ->
                    item.toProductVariantDataModel()
                }
            } ?: listOf()
        }
    }

    override suspend fun getDynamicChannelForSlotting(
        dynamicId: Int,
        sectionSeq: Int
    ): Result<DynamicChannelForSlottingDataModel> {
        return runCatching {
            val serverData =
                productService.homeSlottingDynamicChannel(
                    channelid = dynamicId,
                    locationID = sectionSeq,
                    fActive = true,
                    fmProduct = true,
                    showHub = true
                )

            // The channel type id picks the concrete model: 1 gives a product channel, 6 gives a
            // banner channel, and null or any other id gives an empty
            // DynamicChannelForSlottingDataModel.
            val dynamicChannelType = serverData.data?.dynamicChannelType?.id

            return@runCatching when (dynamicChannelType) {
                1 -> {
                    // channelTitle and sectionName both come from the same title, and a missing
                    // isActive counts as false.
                    return@runCatching DynamicChannelForProductDataModel(
                        channelId = dynamicId,
                        channelTitle = serverData.data?.title.orEmpty(),
                        products = serverData.data?.products?.filterNotNull()?.map { product ->
                            product.toProductDataModel()
                        } ?: listOf(),
                        endDate = serverData.data?.endDate.orEmpty(),
                        isActive = serverData.data?.isActive ?: false,
                        sectionName = serverData.data?.title.orEmpty(),
                        startDate = serverData.data?.startDate.orEmpty()
                    )
                }

                6 -> {
                    // Unlike the product branch, channelId is not set here; a null banner list
                    // becomes an empty list, and each banner's fields are copied one to one.
                    return@runCatching DynamicChannelForBannerDataModel(
                        channelTitle = serverData.data?.title.orEmpty(),
                        banners = (serverData.data?.banners ?: listOf()).map { banners ->
                            DynamicChannelForBannerDataModel.Banner(
                                id = banners.id,
                                bannerId = banners.bannerId,
                                position = banners.position,
                                categoryId = banners.categoryId,
                                name = banners.name,
                                urlImage = banners.urlImage,
                                active = banners.active,
                                urlLink = banners.urlLink,
                                isCatalogue = banners.isCatalogue
                            )
                        }
                    )
                }

                else -> DynamicChannelForSlottingDataModel()
            }
        }
    }

    override suspend fun submitFeedback(feedbackDataRequest: FeedbackDataRequest): Result<FeedbackDataNetworkModel> {
        return runCatching {
            productService.submitFeedbackData("1.9.4", feedbackDataRequest)
        }
    }

    override suspend fun getHomeSlotting(locationId: Int): Result<List<HomeSlottingDataModel>> {
        return runCatching {
            // Null items in content are kept; each becomes a HomeSlottingDataModel whose fields
            // are all null, so callers must handle those.
            val serverData = productService.homeSlottingData(null, null, locationId)
            return@runCatching serverData.data?.content?.map { item ->
                HomeSlottingDataModel(
                    id = item?.id,
                    dynamicChannelId = item?.dynamicChannelId,
                    sectionSeq = item?.sectionSeq,
                    sectionTitle = item?.sectionTitle,
                    sectionType = item?.sectionType
                )
            } ?: listOf()
        }
    }

    override suspend fun getProductsBySearchTerm(
        page: Int,
        searchTerm: String,
        size: Int?,
        sort: String?
    ): Result<List<ProductDataModel>> = runCatching {
        // Size and sort travel joined as one string: size 20 and sort "name" give "20:name", and a
        // null on either side is written as the text "null".
        val apiResponse = productService.fetchProductListByName(
            page,
            searchTerm,
            null,
            "$size:$sort",
            null,
            null,
            emptyMap()
        )
        // Null products are dropped; a null content gives an empty list.
        apiResponse.content?.filterNotNull()?.map { productItemMapper.toProductDataModel(it) } ?: emptyList()
    }
    override suspend fun getProductsByCategoryPage(
        categoryId: Int,
        pageNumber: Int,
        pageSize: Int,
        returnEmptyIfNotExists: Int?,
        isSearchSelect: Int?
    ): Result<List<ProductDataModel>> {
        // Splitting into runCatching and mapCatching means exceptions thrown by the mapper also
        // end up as a failed Result rather than being thrown.
        return runCatching {
            productService.getProductListByType(
                categoryId = categoryId,
                fpage = pageNumber,
                pageSize = pageSize,
                fproductTypes = returnEmptyIfNotExists,
                fsubLocationID = isSearchSelect
            )
        }.mapCatching { pagedResponse ->
            val productList = pagedResponse.content?.filterNotNull()?.map { dto ->
                productItemMapper.toProductDataModel(dto)
            } ?: emptyList()

        return@mapCatching productList
        }
    }

    override suspend fun getProductsByFilter(
        categoryId: Int,
        page: Int,
        size: Int,
        sort: Int,
        metaKey: String,
        inStock: Int?
    ): Result<List<ProductDataModel>> {
        return runCatching {
            // The call uses named arguments, so each method parameter reaches the service
            // parameter named here, whatever the order of the two signatures.
            val response =productService.fetchProductList(
                categoryId = categoryId,
                page = page,
                pageSize = size,
                locationID = sort,
                subLocationID = inStock,
                fOutProduct = metaKey
            )
            // Same mapping rule as the other list methods: null products are dropped and a missing
            // content yields an empty list.
            response.content?.filterNotNull()?.map { productItemMapper.toProductDataModel(it) } ?: emptyList()
        }
    }

    override fun getProductBySku(
        pageSize: Int,
        searchTerm: String?,
        baseLocationUid: Int
    ): Result<Flow<PagingData<ProductDataModel>>> = runCatching {
        // As with getStockStatus, the Result here can only fail while building the Pager; load
        // errors appear in the paging states.
        Pager(defaultPagingConfig()) {
            ProductBySkuPagingSource(productService, pageSize, searchTerm, baseLocationUid)
        }.flow
    }

    override fun observeProductList(
        page: Int,
        size: Int,
        categoryId: Int?
    ): Flow<PagingData<ProductDataModel>> =
        Pager(defaultPagingConfig()) {
            // This source takes size before page, while ProductCountPagingSource below takes page
            // before size.
            ProductListPagingSource(productService, size, page, categoryId)
        }.flow

    override fun observeProductCount(
        page: Int,
        size: Int,
        categoryId: Int?
    ): Flow<PagingData<ProductDataModel>> =
        Pager(defaultPagingConfig()) {
            // Despite the method name, this returns paged products, not a number; the count is
            // left to the paging source.
            ProductCountPagingSource(productService, page, size, categoryId)
        }.flow

    override suspend fun getProductReviews(
        page: Int,
        size: Int,
        keyword: String
    ): Result<List<ProductDataModel>> = runCatching {
        // The response is mapped like the other list methods, so null entries and a null content
        // both result in fewer or no products.
        val response = productService.getProductMultipleCategory(
            locationId = page,
            catIds = keyword,
            pageSize = size
        )
        response.content?.filterNotNull()?.map { productItemMapper.toProductDataModel(it) } ?: emptyList()
    }

    override suspend fun getPdpDataByVariant(
        variantId: Int,
        productId: Int
    ): Result<PdpDataModel> {
        return runCatching {
            // The fixed "loyalty" argument goes with a separate mapper, toPdpDataModelFromLoyalty,
            // not the one getProductDetail uses.
            val product = productService.getProductDetailFromLoyalty(
                variantId,
                productId,
                "loyalty"
            )
            PdpMappers.toPdpDataModelFromLoyalty(product)
        }
    }

    override suspend fun getProductsByFilters(
        locationId: Int,
        key: String,
        searchMode: Int,
        num: Int?,
        isBuyable: Boolean?,
        filterParams: LinkedHashMap<String, String>
    ): Result<Int> {
        // The whole result is the response's totalElements, with null read as 0; any content in
        // the response is ignored.
        return runCatching {
            // Only the total count is read, so the page size sent is 0
            productService.fetchProductListByName(
                locationId,
                1,
                0,
                key,
                searchMode = searchMode,
                bypass = num,
                fBreakVariant = filterParams,
                fbuyable = isBuyable
            )
        }.mapCatching { it.totalElements.orZero() }
    }

    override suspend fun getProductsByQuery(values: LinkedHashMap<String, String>): Result<SearchAttributeDataModel> {
        // The attribute response is converted with toDataModel inside mapCatching, so a mapping
        // exception also gives a failure.
        return runCatching { productService.getSearchAttribute(values) }
            .mapCatching { it.toDataModel() }
    }

    override suspend fun searchProductsAdvanced(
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
        originalKeyword: String?
    ): Result<Triple<List<ProductDataModel>, Int, String>> {
        return runCatching {
            // A null filterValue is sent as an empty map; the other nullable arguments are passed
            // through unchanged.
            productService.fetchProductListByName(
                page,
                sortBy,
                pageSize,
                searchText,
                categoryId,
                baseLiveId,
                default,
                filterValue.orEmpty(),
                inStock,
                keyword,
                originalKeyword
            )
        }.mapCatching { response ->
            Triple(
                response.content?.filterNotNull()?.mapIndexed { index, product ->
                    val productDataModel = productItemMapper.toProductDataModel(product)
                    // Only the first product carries the keyword suggestion: with three results,
                    // item 0 is copied with the suggestion (or "" if it is missing) and items 1
                    // and 2 keep their mapped values. The Triple then adds the total, with null
                    // read as 0, and the redirection mode, with null read as "".
                    if (index == 0) {
                        productDataModel.copy(
                            keywordSuggestion = response.meta?.keywordSuggestion?.suggestion.orEmpty()
                        )
                    } else productDataModel
                } ?: emptyList(),
                response.totalElements.orZero(),
                response.meta?.redirectionMode.orEmpty()
            )
        }
    }
}
