/*
 * Returns the pwp items of a Loaded cart state read through PageContent.readCartState; any other
 * state, or null cart data, gives an empty list.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity.PageContent
import app.state4.CartState

class PwpItemsProvider(
    private val cartState: State<CartState>,
) : () -> List<CartV1ItemDataModel.PwpItem> {

    override fun invoke(): List<CartV1ItemDataModel.PwpItem> {
        // The elvis covers the whole let result, so both a failed cast and a null field end in an
        // empty list.
        return PageContent.readCartState(cartState).let { state ->
            (state as? CartState.Loaded)?.cartData?.pwpItems
        } ?: emptyList()
    }
}
