/*
 * Handles the add-to-cart press on the product page by choosing between raising an existing cart
 * quantity and adding a single unit. It collects the ids of the loaded product list, sums this
 * product's quantity over the loaded cart, and reads the view model's merge flag. All states are
 * read at call time. Both paths forward the same price pair, pre-update quantity and price,
 * collected ids and flash-sale end time to the activity.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.CartDataModel
import util.orZero
import product.pdp.PdpUiModel
import pdp.ProductPromotion
import app.state4.CartState
import app.state4.ProductListState

class ProductDetailCartSummary(
    val activity: ProductDetailPageActivity,
    val productListState: State<ProductListState>,
    val cartState: State<CartState>,
    val productState: State<PdpUiModel>,
    val cartItems: State<List<CartDataModel>>,
    val priceState: State<Pair<Double, Long>>,
    val productQuantityBeforeUpdate: State<Int>,
    val productPriceBeforeUpdate: State<Int>,
    val productPwp: State<ProductPromotion?>,
) : Function0<Unit> {

    override fun invoke() {
        // Ids of the currently loaded product list, passed along to the activity. When the list is
        // not in its loaded state this is an empty list.
        val trackGimmickProducts = (productListState.value as? ProductListState.Loaded)
            ?.products
            ?.map { it.id }
            ?: listOf()

        // Quantity of this product already in the cart
        val totalProductQuantity = (cartState.value as? CartState.Loaded)
            ?.cartData
            ?.items
            ?.filter { it.productId == productState.value.id }
            ?.fold(0) { counter, item ->
                counter + item.quantity.orZero()
            } ?: 0

        // The update path runs only when merging is enabled and the loaded cart already holds this
        // product. Example: two cart lines of this product with quantities 2 and 3 give 5, so
        // updateProductQuantity receives 5 with the flag true. If the cart is not loaded, the
        // total is 0 and the add path runs even with merging on.
        if (activity.viewModel.isCartItemMergeEnabled.value && totalProductQuantity > 0) {
            activity.updateProductQuantity(
                totalProductQuantity,
                productState.value,
                cartItems.value,
                true,
                priceState.value,
                productState.value.campaignLabel.orZero(),
                productQuantityBeforeUpdate.value,
                productPriceBeforeUpdate.value,
                trackGimmickProducts,
                productPwp.value?.flashSale?.campaignIds?.firstOrNull()?.endTime,
            )
        } else {
            // Without merging, or with none of this product in the cart, the activity is asked to
            // add a quantity of 1.
            activity.addProductToCart(
                1,
                productState.value,
                cartItems.value,
                priceState.value,
                productState.value.campaignLabel.orZero(),
                productQuantityBeforeUpdate.value,
                productPriceBeforeUpdate.value,
                trackGimmickProducts,
                productPwp.value?.flashSale?.campaignIds?.firstOrNull()?.endTime,
            )
        }
    }
}
