/*
 * Composes the product list screen's panel from the activity's state. It builds callback objects
 * for retry, back, quantity change, checkout, impressions and product tap, and reads the search
 * query and product list from the passed State holders. It also observes three cart LiveData
 * streams from the product view model, so changes to any of these inputs recompose the panel.
 */
package com.fendavel.shop.feature.loyalty.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import com.fendavel.shop.data.loyalty.model.ProductModel
import kotlinx.collections.immutable.toImmutableList
import app.loyalty.ui.LoyaltyProductsPanel
import app.loyalty5.CartResult
import app.loyalty5.UpdateCartResult

internal class ProductListContent(
    private val productListActivity: ProductListActivity,
    private val searchQuery: State<String>,
    private val products: State<List<ProductModel>>
) {
    @Composable
    operator fun invoke() {
        val vm = productListActivity
        // These callback objects are created anew on each recomposition.
        val onRetry = ProductListRefreshFunction(vm)
        val onBackClick = ProductListBackFunction(vm)
        val onIncrement = ProductListChangeQuantityFunction(vm)
        val onCartClick = ProductListCartClick(vm)
        val onViewProduct = TrackViewProductFunction(vm)
        val qStr = searchQuery.value
        // The coin value from the launching intent, 0 when the extra is absent, is what the panel
        // receives as gridColumns.
        val maxPrice = vm.intent.getIntExtra("extra_customer_coin", 0)
        // The panel receives an immutable copy of the current product list.
        val prodList = products.value.toImmutableList()
        // Until the LiveData emits, the update result is Empty and the cart info is Loading.
        val cartEvent = vm.productViewModel.updateCartStateLive.observeAsState(UpdateCartResult.Empty).value
        val cartAllCheck = vm.productViewModel.cartInfoStateLive.observeAsState(CartResult.Loading).value
        // The cart count is null until its LiveData has a value.
        val quantity = vm.productViewModel.cartCountLive.observeAsState().value
        val onProductClick = OpenProductDetailFunction(vm)
        LoyaltyProductsPanel(
            onRetry = onRetry, onDismiss = onBackClick,
            onCartModify = onIncrement, onCheckout = onCartClick, products = prodList,
            onItemsChange = onViewProduct, gridColumns = maxPrice, title = qStr,
            updateResult = cartEvent, cartResult = cartAllCheck, minQuantity = quantity,
            onProductTap = onProductClick
        )
    }
}
