/*
 * Adapts a product-selection callback: each call first runs onSelect with the product, then
 * reports it to the loyalty tracker at the fixed position.
 */
package app.cart.ui3

import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.ui2.CartItemsUpdateHandler
import com.fendavel.shop.data.loyalty.model.ProductModel

internal class ProductSelectHandler(

    private val onSelect: (model: ProductModel) -> Unit,

    private val tracker: LoyaltyCartViewModel,

    private val position: Int,

    private val sink: CartAnalyticsViewModel,
) : (ProductModel) -> Unit {
    override fun invoke(p1: ProductModel) {
        onSelect(p1)

        // Tracking runs only after onSelect returns, and each call builds a new
        // CartItemsUpdateHandler from sink.
        tracker.trackAddToCartLoyaltyDefault(p1, position, CartItemsUpdateHandler(sink))
    }
}
