/*
 * Holds the category selection state and a paged product grid, and publishes both through
 * LiveData. The expected order is to set currentCategory, call prepareCategoryMap to queue its
 * children plus one extra bucket, call resetProductState, then call loadProducts. In nested mode
 * loadProducts walks the queue in insertion order, fetching 20-product pages for the first
 * unfinished entry and chaining to the next one when a page comes back short. Otherwise it pages
 * currentCategory alone. Products are kept per category in productState and copied to
 * productStateLiveData by hand.
 */
package category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.miscellaneous.model.resultToConfigDataModel
import com.fendavel.shop.data.product.model.CategoryDataModel
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.dispatchers.BaseDispatchers
import kotlinx.coroutines.launch
import app.prefs.AppPreferences
import repository.ProductService
import product.ui.model.ProductUiModel
import util.orZero

class SubCategoryViewModel(
    private val dispatchers: BaseDispatchers,
    private val productRepository: ProductService,
    val preference: AppPreferences
) : ViewModel() {

    /**
     * Must be set before prepareCategoryMap and loadProducts, since both read it to choose what to
     * fetch.
     */
    var currentCategory: CategoryDataModel? = null

    var categoriesState = SubCategoriesState()
        set(value) {
            // The setter pushes every assignment to observers with setValue, so it must run on the
            // main thread.
            categoriesStateLiveData.setValue(value)
            field = value
        }

    val categoriesStateLiveData = MutableLiveData<SubCategoriesState>(categoriesState)

    /**
     * Private and replaced whole on each change; each method decides when to mirror it to the
     * LiveData.
     */
    private var productState = ProductGridState()

    val productStateLiveData = MutableLiveData<ProductGridState>(productState)

    /**
     * Maps each queued category to true once its last page came back short. Its insertion order is
     * the loading order, and a renamed copy is a key separate from the category itself.
     */
    private var categoryExhausted = mutableMapOf<CategoryDataModel, Boolean>()

    fun prepareCategoryMap() {
        val cat = currentCategory
        val childs = cat?.categoryChilds
        // Every child starts unfinished. With no currentCategory or no children the map is empty,
        // and resetProductState then turns nested mode off.
        categoryExhausted = (if (cat != null && childs != null)
            childs.filterNotNull().associateWith { false }
        else emptyMap()).toMutableMap()

        // Extra "out of stock" bucket, queued after all sub-categories
        if (categoryExhausted.isNotEmpty()) {
            // The copy keeps the parent's id, so its requests search the parent category.
            currentCategory?.let { categoryExhausted[it.copy(categoryName = "Stok Habis")] = false }
        }
    }

    fun loadProducts() {
        // Drops calls while a request is in flight, so at most one page is fetched at a time.
        if (productState.isLoadingProducts) return

        productState = productState.copy(isLoadingProducts = true, isErrorLoadingProducts = false)
            .also { productStateLiveData.setValue(it) }

        // Picks the first unfinished queue entry. Once every entry is finished, this gives null.
        val category = if (productState.isNestedCategory) {
            categoryExhausted.entries.firstOrNull { !it.value }?.key
        } else {
            currentCategory
        } ?: run {
            // There is nothing to fetch, so the loading flag is cleared and no request is made.
            productState = productState.copy(isLoadingProducts = false)
                .also { productStateLiveData.setValue(it) }
            return
        }

        // LiveData.setValue needs the main thread; the request itself suspends off it.
        viewModelScope.launch(dispatchers.main) {
            // The page index is the count already held for this category divided by 20. For
            // example, 45 held gives page 2.
            val guestModeConfig = preference.getObject(GuestModeConfigDataModel::class.java, "guest_mode_config").resultToConfigDataModel()
            // Pages hold 20 products each
            val result = productRepository.searchProductsWithDefaults(
                category.categoryId.orZero(),
                guestModeConfig.locationId,
                (productState.products[category] ?: emptyList()).size.div(20),
                true,
                null
            )

            // On failure only the flags change; the category stays unfinished, so the next call
            // retries the same page.
            result.exceptionOrNull()?.let {
                productState = productState.copy(isLoadingProducts = false, isErrorLoadingProducts = true)
                    .also { state -> productStateLiveData.setValue(state) }
                return@launch
            }

            // Null items are dropped and missing fields get fixed defaults, so the grid never
            // holds nulls.
            val products: List<ProductUiModel> = result.getOrThrow().content.orEmpty().mapNotNull { response ->
                response?.let {
                    ProductUiModel(
                        productId = it.productId ?: 0,
                        productName = it.productName ?: "",
                        productUrlImage = it.productUrlImage ?: "",
                        productPrice = it.productPrice ?: "0",
                        productStock = it.productStock ?: 0,
                        productFavorite = it.productFavorite ?: false,
                        isTwentyOne = it.isTwentyOne ?: false,
                        productInventoryDiscountId = it.productInventoryDiscountId ?: 0,
                        productDiscountPrice = it.productDiscountPrice ?: "0",
                        productDiscountPercentage = it.productDiscountPercentage ?: "0",
                        productDiscountStock = it.productDiscountStock ?: 0,
                        productDiscountDailyQuota = it.productDiscountDailyQuota ?: 0,
                        productVolume = it.productVolume ?: 0.0,
                        productWeight = it.productWeight?.toString() ?: "",
                        astroCoin = it.astroCoin ?: 0,
                        productGrammationLabel = it.productGrammationLabel ?: "",
                        productLabels = it.productLabels ?: emptyList(),
                        voucherLabels = it.voucherLabels ?: emptyList(),
                        productDiscountTier = it.inventoryDiscountTierLabel ?: emptyList()
                    )
                }
            }

            // A page under 20 marks the category finished, which moves nested mode to the next
            // entry.
            categoryExhausted[category] = products.size < 20
            // More remains if this page was full or any queued category is unfinished.
            productState.copy(
                isLoadingProducts = false,
                hasNextProducts = products.size >= 20 || categoryExhausted.values.any { !it },
                products = productState.products.toMutableMap().apply {
                    // New items go after the earlier pages. distinctBy keeps the first copy, so
                    // a repeated productId keeps its place.
                    this[category] = ((this[category] ?: emptyList()) + products)
                        .distinctBy { it.productId }
                }
            ).also {
                // A short page with categories still left is not published yet; it is merged
                // silently and the chained load below adds the next category first.
                if (!it.hasNextProducts || products.size >= 20) {
                    productStateLiveData.setValue(it)
                }
                productState = it
            }.also {
                if (it.hasNextProducts && products.size < 20 && productState.hasNextProducts) {
                    // Chains straight to the next category. For example, 7 products in the first
                    // child with a second child pending leads to an immediate request for the
                    // second child's page 0.
                    loadProducts()
                }
            }
        }
    }

    fun resetProductState() {
        // Clears products and flags, and sets the scroll to the top. isNestedCategory comes from
        // the current queue, so prepareCategoryMap must run first.
        productState = ProductGridState(
            isLoadingProducts = false,
            isErrorLoadingProducts = false,
            hasNextProducts = false,
            products = emptyMap(),
            scrollState = LazyGridState(0, 0),
            isNestedCategory = categoryExhausted.isNotEmpty()
        )
    }
}
