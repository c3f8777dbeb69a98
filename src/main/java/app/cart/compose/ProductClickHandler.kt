/*
 * Logs a view-item-list analytics event for a product, with an integer state as the cart id.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState
import app.analytics3.ProductCardAnalytics
import app.product.ui.ProductUiModel

class ProductClickHandler(
    private val cart: ProductCardAnalytics,
    private val weightState: MutableState<Int>
) : (ProductUiModel) -> Unit {
    override fun invoke(
        product: ProductUiModel,
    ) {
        // The state is read on each call, so later changes to it apply.
        cart.trackViewItemList(product, recommendationTitle = "", cartId = weightState.value.toString(), isRecommendedTile = false)
    }
}
