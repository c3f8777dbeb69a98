/*
 * Turns the current cart state into a list of CartUiModel, one per cart entry. It returns an empty
 * list whenever the page view model's cartToggle reads true.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import app.cart.model2.CartUiModel
import com.fendavel.shop.data.cart.model.CartDataModel

class CartItemsProvider(
    val activity: ProductDetailPageActivity,
    val cartItemsState: State<List<CartDataModel>>
) : () -> Any {
    override fun invoke(): Any {
        // The comparison is against true, so a false or null reading both fall through to mapping.
        if (activity.pageViewModel().cartToggle.d() == true) {
            return emptyList<CartUiModel>()
        }
        return cartItemsState.value.map {
            CartUiModel(
                productId = t1.c_2.d0(it.productId),
                productQuantity = t1.c_2.d0(it.quantity)
            )
        }
    }
}
