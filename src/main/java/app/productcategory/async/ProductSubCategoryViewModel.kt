package app.productcategory.async

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import filter.FilterChip
import com.fendavel.shop.data.product.model.CategoryDataModel
import app.dispatchers.BaseDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mapper.toProductUiModel
import app.prefs.AppPreferences
import androidx.compose.foundation.lazy.grid.LazyGridState
import repository.ProductService
import session.UserSession

class ProductSubCategoryViewModel(
    private val baseDispatchers: BaseDispatchers,
    private val userSession: UserSession,
    private val appPreference: AppPreferences,
    private val productRepository: ProductService
) : ViewModel() {
    /**
     * Read once at construction, with 0 when there is no address.
     */
    val cityId = userSession.customerAddress?.locationId ?: 0
    val areaId = userSession.customerAddress?.locationMegahubId ?: 0

    // region State
    // State subcategory products
    var subCategoryState = SubCategoriesState()
    val subCategoryLiveData = MutableStateFlow(subCategoryState)

    val isLoadingState = MutableLiveData(true)

    // Setup for the products
    var productsState  = ProductGridState()
    val productsLiveData = MutableStateFlow(ProductGridState())

    var selectedCategory: CategoryDataModel? = null
    val selectedCategoryLiveData = MutableStateFlow(CategoryDataModel())

    // Last requested page per category id
    val pageCountsLiveData = MutableStateFlow(mutableMapOf<Int, Int>())

    val flocTypesLiveData = MutableStateFlow(arrayListOf<FilterChip>())
    val hasAddressLiveData = MutableStateFlow(false)
    val metaDescriptionLiveData = MutableStateFlow("")
    // endregion

    // region Setup cross sell
    var crossSellState = ProductGridState()
    val crossSellLiveData = MutableStateFlow(crossSellState)
    val crossSellCountsLiveData = MutableStateFlow(mutableMapOf<Int, Int>())
    // endregion

    // Sort and filter options
    var sortOptionsLiveData = MutableStateFlow<Map<String, String>>(mapOf())
    var filterOptionsLiveData = MutableStateFlow<Map<String, String>>(mapOf())

    // Active filters sent with the product requests
    // (e.g. sort, floctypes, fcampaignids, locationIds)
    private var currentFilters = mutableMapOf<String, String>()

    init {
        // Only a positive locationId counts as having an address.
        hasAddressLiveData.value = (userSession.customerAddress?.locationId ?: 0) > 0
    }

    /**
     * Whether all pages of each child category have been loaded
     */
    var loadedPagesByCategory = mutableMapOf<CategoryDataModel, Boolean>()

    // region Handle data from grid/hierarchy view
    // Rebuild the pending child categories and append the out-of-stock category, if available
    fun updateOutOfStockCategories(category: CategoryDataModel?) {
        // Entries keep the order of categoryChilds, so loadProducts walks the children in that
        // order. Null children are dropped, and a category without children leaves this map empty.
        loadedPagesByCategory = category?.categoryChilds?.filterNotNull()
            ?.associateWith { false }?.toMutableMap() ?: mutableMapOf()

        // Out-of-stock entry for the selected category
        if (loadedPagesByCategory.isNotEmpty())
            // The out-of-stock entry is a renamed copy of the selected category, so it is a
            // separate key from that category but keeps its id and campaign ids. Being inserted
            // last, it is loaded after every child. With no selected category, nothing is added.
            loadedPagesByCategory[selectedCategory?.copy(categoryName = "Stok Habis") ?: return] =
                false
    }

    fun getDeliveryType(): String? {
        return when (appPreference.getHomeScreenType()) {
            "SUPER" -> "4"
            "INSTANT" -> "1"
            else -> null
        }
    }

    /**
     * Keeps only the sort parameter of the given filter and reloads the products
     */
    fun applySort(filter: Map<String, String>, includeSuperFloc: Boolean = false) {
        viewModelScope.launch {
            isLoadingState.value = true
        }

        val newFilters = mutableMapOf<String, String>()

        // Preserve or update the sort parameter
        filter.forEach { (key, value) ->
            if (key == "sort") {
                // Only "sort" survives. Location and campaign parameters are added back by
                // loadProducts.
                newFilters[key] = value
            }
        }

        // Update the filter state
        currentFilters = newFilters

        // Reset state and load products with the updated filters
        resetState()
        resetCrossSellState()
        updateOutOfStockCategories(selectedCategory)
        loadProducts(includeSuperFloc)
    }

    fun setCategory(category: CategoryDataModel?, filters: Map<String, String>, includeSuperFloc: Boolean) {
        category ?: return
        selectedCategory = category
        selectedCategoryLiveData.value = category
        // viewModelScope runs on the main dispatcher. Called from the main thread, this reset runs
        // before the launch in loadProducts, so the page counts are cleared and loading restarts
        // at page 0.
        resetState()

        // Reset flow cross sell
        resetCrossSellState()

        // Update category page params with current listing
        currentFilters = filters.toMutableMap()

        // Rebuild the pending child categories
        updateOutOfStockCategories(selectedCategory)

        // Load products by the next category in pending list
        loadProducts(includeSuperFloc)
    }

    fun loadProducts(includeSuperFloc: Boolean) {
        viewModelScope.launch {
            // Add location parameters to the current filters
            currentFilters["locationIds"] = "$cityId,$areaId"

            // With child categories, load the first one that is not fully loaded yet
            val category = if ((selectedCategory?.categoryChilds.orEmpty()).isNotEmpty()) {
                // firstOrNull follows insertion order, so this is the earliest pending child, or
                // the out-of-stock entry once all children are done.
                loadedPagesByCategory.filter { entry -> !entry.value }.keys.firstOrNull()
            } else {
                selectedCategory
            }

            if (category == null) {
                productsState = productsState.copy(isLoadingProducts = false, isErrorLoadingProducts = false)
                productsLiveData.value = productsState
                return@launch
            }

            // Ensure campaignIds are updated from the category
            val campaignIdsInGroup = category.campaignIds?.joinToString(",") ?: ""
            // Per-request copy, so the campaign keys of one category do not carry over to the next
            val requestFilters = currentFilters.toMutableMap()
            if (category.campaignIds?.isNotEmpty() == true) {
                // These keys are only written for categories with campaign ids, on this request's
                // copy of currentFilters.
                requestFilters["floctypes"] = if (includeSuperFloc) "2,4" else "1"
                requestFilters["fcampaignids"] = campaignIdsInGroup
            }

            // Pages start at 0 for a category that has not been requested yet
            val previousPage = pageCountsLiveData.value[category.categoryId]
            // The first request for a category is page 0, then 1, 2 and so on.
            val currentPage = if (previousPage == null) 0 else previousPage + 1

            // The map is replaced with a new copy rather than mutated, so the StateFlow sees an
            // unequal value and emits it.
            pageCountsLiveData.value = pageCountsLiveData.value.toMutableMap().apply {
                val categoryId = category.categoryId ?: 0
                this[categoryId] = currentPage
            }

            val loadedCategoryId =
                if ((selectedCategory?.categoryChilds.orEmpty()).isNotEmpty()) category.categoryId else null

            // Default layout needs to know if the request is from hierarchy(nested) or not
            val isNestedRequest = loadedCategoryId != selectedCategory?.categoryId

            val result = productRepository.searchProducts(
                categoryId = category.categoryId ?: 0,
                cityId = cityId,
                page = currentPage,
                isCrossSale = if (!selectedCategory?.categoryChilds.isNullOrEmpty()) isNestedRequest else null,
                params = requestFilters
            )

            if (result.isSuccess) {
                val pagingResult = result.getOrThrow()
                // The category is done when the page index reaches the last page or the page has
                // fewer than 20 items. For example, pageNumber 2 with totalPages 3 gives 3 >= 3,
                // so it is the last page. Missing paging data gives 1 >= 0, which also counts as
                // done.
                val isLastLoad = (pagingResult.pageable?.getPageNumber() ?: 0) + 1 >= (pagingResult.totalPages ?: 0) ||
                        (pagingResult.content?.size ?: 0) < 20

                // Mark whether this category is fully loaded
                loadedPagesByCategory[category] = isLastLoad

                // Since there are some of the responses empty, need multiple check until have proper result, if available
                if (pagingResult.content?.isEmpty() == true && loadedPagesByCategory.any { !it.value }) {
                    // Update the new category to be loaded next
                    loadProducts(includeSuperFloc = includeSuperFloc)

                } else {
                    // Mapping list for the UI
                    val listProductUiModels = pagingResult.content?.mapNotNull {
                        it?.toProductUiModel()
                    }.orEmpty()

                    // More products remain while this category has pages left or other categories are pending
                    val hasNextProducts =
                        if ((pagingResult.pageable?.getPageNumber() ?: 0) + 1 >= (pagingResult.totalPages ?: 0)) {
                            // Other categories may still be pending
                            loadedPagesByCategory.any { !it.value }
                        } else true

                    // New products are appended after the previously loaded ones
                    var currentMapData = productsState.products
                    // Earlier items come first, and distinctBy keeps the first occurrence, so an
                    // already loaded productId keeps its place.
                    currentMapData = currentMapData + (category to ((currentMapData[category] ?: listOf()) + listProductUiModels).distinctBy { it.productId })
                    val isNoSuggestions = !hasNextProducts && currentMapData.values.all { it.isEmpty() }

                    // This will return the empty view on the load complete
                    productsState = productsState.copy(
                        isLoadingProducts = false, isEmpty = isNoSuggestions, hasNextProducts = hasNextProducts,
                        products = currentMapData
                    )

                    productsLiveData.value = productsState

                    metaDescriptionLiveData.value = pagingResult.meta?.getRedirectionMode().orEmpty()

                    // Fetch cross sell data if available
                    if (!productsState.hasNextProducts && campaignIdsInGroup.isEmpty()) loadCrossSellProducts()
                }

            } else {
                productsState = productsState.copy(isLoadingProducts = false, isErrorLoadingProducts = true)
                productsLiveData.value = productsState

            }
        }
    }

    /**
     * Loads cross-sell products using a floc type other than the current one
     */
    private fun loadCrossSellProducts() {
        crossSellState =
            crossSellState.copy(isLoadingProducts = true, isErrorLoadingProducts = false)
        crossSellLiveData.value = crossSellState

        // Same filters as the main product listing, plus the location
        val requestParams = mutableMapOf<String, String>().apply {
            putAll(currentFilters)
            this["locationIds"] = "$cityId,$areaId"
        }

        // Cross-sell needs a current floctypes value. A different floc type is then requested in
        // its place.
        if (!requestParams.containsKey("floctypes")) return stopCrossSellLoading()

        val categoryMeta = requestParams["floctypes"]
        // Uses the first chip whose value differs from the current floc type, and stops if there
        // is none.
        val flocType = flocTypesLiveData.value.find { it.paramValue != categoryMeta } ?: return stopCrossSellLoading()
        requestParams["floctypes"] = flocType.paramValue ?: return stopCrossSellLoading()

        // A snapshot taken before launch, so the request uses the category selected at call time.
        val tempCategory = selectedCategoryLiveData.value
        viewModelScope.launch {
            // Update the page's count, starting at 0
            val previousPage = crossSellCountsLiveData.value[selectedCategoryLiveData.value.categoryId]
            val currentPage = if (previousPage == null) 0 else previousPage + 1

            crossSellCountsLiveData.value = crossSellCountsLiveData.value.toMutableMap().apply {
                this[selectedCategoryLiveData.value.categoryId ?: 0] = currentPage
            }

            val source = if (appPreference.isCatalogue()) {
                "catalogue_cross_sell"
            } else {
                "category_cross_sell"
            }

            val pagingResult = productRepository.searchProducts(
                categoryId = tempCategory.categoryId ?: 0,
                cityId = cityId,
                page = currentPage,
                size = 20,
                isCrossSale = true,
                null,
                source = source,
                redirectionMode = metaDescriptionLiveData.value,
                params = requestParams
            )

            if (pagingResult.isSuccess) {
                val pagingSuccess = pagingResult.getOrThrow()
                // The key carries totalElements, so pages merge into the same entry only while
                // that total stays the same.
                val mutableCategory = tempCategory.copy(
                    totalProduct = pagingSuccess.totalElements
                )

                // Mapping list for the UI and flow update
                val listProductUiModels = pagingSuccess.content?.mapNotNull {
                    it?.toProductUiModel()
                }.orEmpty()

                // For example, page 0 of 3 gives 1 < 3, so more pages remain.
                val hasNextProducts =
                    (pagingSuccess.pageable?.getPageNumber() ?: 0) + 1 < (pagingSuccess.totalPages ?: 0)

                val products = crossSellState.products.toMutableMap().apply {
                    val oldList = this[mutableCategory].orEmpty()

                    // Update & insert
                    this[mutableCategory] = (oldList + listProductUiModels)
                        .distinctBy { product -> product.productId }
                }

                crossSellState =
                    crossSellState.copy(
                        isLoadingProducts = false,
                        isEmpty = !hasNextProducts && products.values.all { it.isEmpty() },
                        hasNextProducts = hasNextProducts,
                        products = products
                    )

                crossSellLiveData.value = crossSellState

            } else {
                crossSellState =
                    crossSellState.copy(isLoadingProducts = false, isErrorLoadingProducts = true)
                crossSellLiveData.value = crossSellState
            }
        }
    }

    private fun stopCrossSellLoading() {
        crossSellState = crossSellState.copy(isLoadingProducts = false)
        crossSellLiveData.value = crossSellState
    }

    // endregion

    // region Grid view
    fun selectSubCategory(category: CategoryDataModel) {
        viewModelScope.launch {
            subCategoryState = subCategoryState.copy(selectedSubCategory = category)
            subCategoryLiveData.value = subCategoryState
        }
    }

    fun resetState() {
        viewModelScope.launch {
            pageCountsLiveData.value = pageCountsLiveData.value.toMutableMap().apply {
                clear()  // Clear all pages
            }

            // Only show for hierarchy state
            productsState = productsState.copy(
                isLoadingProducts = true, isErrorLoadingProducts = false,
                isEmpty = false, hasNextProducts = false,
                products = mapOf(), scrollState = LazyGridState(),
                isNestedCategory = !selectedCategory?.categoryChilds.orEmpty().isNullOrEmpty()
            )
            productsLiveData.value = productsState

        }
    }

    fun resetCrossSellState() {
        viewModelScope.launch {
            crossSellCountsLiveData.value = crossSellCountsLiveData.value.toMutableMap().apply {
                // Only the count for the selected category is cleared. setCategory updates
                // selectedCategoryLiveData first, so this is the new category's count.
                remove(selectedCategoryLiveData.value.categoryId ?: 0)
            }

            crossSellState = crossSellState.copy(
                isLoadingProducts = true, isErrorLoadingProducts = false,
                isEmpty = false, hasNextProducts = false,
                products = mapOf(), scrollState = LazyGridState(),
                isNestedCategory = false
            )
            crossSellLiveData.value = crossSellState
        }
    }
    // endregion
}
