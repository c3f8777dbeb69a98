/*
 * Composes one page of a category pager and wires it to its view models. Pages more than one step
 * from the current page return at once. Otherwise the page resolves its category and gets a
 * ProductCategoryViewModel and a FilterViewModel from a store owner keyed by that category. It
 * starts filter observation, requests products, and passes CategoryProductContent callbacks that
 * route to those view models or to the caller. Every key lookup uses the same rule: the category's
 * own id normally, or its parent's id when selectedCategoryId is -1.
 */
package app.cart.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.filter.FilterViewModel
import app.product.ui.ProductUiModel
import app.product.ui.StableHolder
import app.productcategory.async.CategoriesLoadState
import app.productcategory.async.ProductCategoryViewModel
import app.productcategory.async.SearchFilterUiEffect
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.CategoryDataModel
import org.koin.androidx.compose.getViewModel

@Composable
private fun CategoryPagerPage(
    page: Int,
    currentPage: Int,
    categories: CategoriesLoadState.Success,
    viewModelStoreProvider: SearchFilterUiEffect,
    selectedCategoryId: Int?,
    cartFlow: kotlinx.collections.immutable.ImmutableList<CartDataModel>,
    cartStateFlow: kotlinx.collections.immutable.ImmutableList<CartDataModel>,
    onCategoryClick: (CategoryDataModel) -> Unit,
    onCartChange: (String, ChangeCartParam, ProductWeightDataModel, ProductUiModel, CategoryDataModel, Boolean, Boolean, Boolean, Int) -> Unit,
    onQuantityChange: (Int, String, Boolean, Boolean) -> Unit,
    onItemAction: (Int, Boolean, Boolean) -> Unit,
    enabled: Boolean,
    onDismiss: () -> Unit,
    onAddCategory: () -> Unit,
    categoryId: (ProductUiModel, CategoryDataModel) -> Unit,
    setBasketProduct: (ProductUiModel, CategoryDataModel) -> Unit,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    userScrollEnabled: (Int) -> Unit,
) {
    // Only the current page and its direct neighbours are composed
    if (kotlin.math.abs(currentPage - page) > 1) return

    // An out-of-range page gives a default CategoryDataModel instead of throwing, for example page
    // 5 when only four categories are loaded.
    val category = categories.categories.getOrNull(page) ?: CategoryDataModel()

    // Each category keeps its view models in its own store; -1 selects the parent category's store
    val productCategoryViewModel: ProductCategoryViewModel = getViewModel(
        owner = viewModelStoreProvider.storeOwnerFor(
            if (selectedCategoryId != -1) category.categoryId.toIntOrNull() else category.parentCategoryId.toIntOrNull()
        )
    )
    // This is requested from the same store owner and key as the product view model, so both view
    // models of a page live in one store.
    val filterViewModel: FilterViewModel = getViewModel(
        owner = viewModelStoreProvider.storeOwnerFor(
            if (selectedCategoryId != -1) category.categoryId.toIntOrNull() else category.parentCategoryId.toIntOrNull()
        )
    )

    // The effect is keyed on category, so filter observation restarts only when this page's
    // category changes, not on every recomposition.
    LaunchedEffect(category) {
        productCategoryViewModel.observeFilter(selectedCategoryId, category, filterViewModel)
    }

    // This is a plain call in composition, so it runs on each recomposition of the page. The key
    // follows the -1 rule: selectedCategoryId -1 with parentCategoryId "12" gives 12, while a
    // non-numeric id gives null.
    productCategoryViewModel.loadProducts(
        category,
        if (selectedCategoryId != -1) category.categoryId.toIntOrNull() else category.parentCategoryId.toIntOrNull()
    )

    Column(modifier = Modifier.fillMaxSize()) {
        // The content's cart callback has no category parameter, so the wrapping lambda inserts
        // this page's category before calling onCartChange. Sub-category clicks first update the
        // selection through the view model, then pass the index to userScrollEnabled. Filter apply
        // and reset both hand filterViewModel.selectedFilter to the product view model.
        CategoryProductContent(
            category = StableHolder(category),
            viewModelStoreProvider = viewModelStoreProvider,
            productCategoryViewModel = productCategoryViewModel,
            filterViewModel = filterViewModel,
            cartFlow = cartFlow,
            cartStateFlow = cartStateFlow,
            onSubCategoryClick = { index: Int ->
                productCategoryViewModel.selectSubCategory(index, filterViewModel)
                userScrollEnabled(index)
            },
            onCategoryClick = onCategoryClick,
            onCartChange = { productId: String, param: ChangeCartParam, weight: ProductWeightDataModel, product: ProductUiModel,
                             first: Boolean, second: Boolean, third: Boolean, quantity: Int ->
                onCartChange(productId, param, weight, product, category, first, second, third, quantity)
            },
            onQuantityChange = onQuantityChange,
            onItemAction = onItemAction,
            onClearStore = { key: Int? -> viewModelStoreProvider.clearStore(key) },
            enabled = enabled,
            onDismiss = onDismiss,
            onAddCategory = onAddCategory,
            onApplyFilter = { productCategoryViewModel.applyFilter(filterViewModel.selectedFilter) },
            onResetFilter = { productCategoryViewModel.resetFilter(filterViewModel.selectedFilter) },
            onSortClick = { filterViewModel.showSortSheet() },
            categoryId = categoryId,
            setBasketProduct = setBasketProduct,
            selectedCategoryId = selectedCategoryId,
            isLoading = isLoading,
            onRefresh = onRefresh,
        )
    }
}
