/*
 * Tracks a product selection as a select-item analytics event, then forwards the same arguments to
 * the wrapped callback.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState
import app.analytics3.ProductCardAnalytics
import app.product.ui.ProductUiModel

class ProductSelectionHandler2(
    private val cart: ProductCardAnalytics,
    private val onSelected: (Int, String, ProductUiModel) -> Unit,
    private val weightState: MutableState<Int>
) : (Int, String, ProductUiModel) -> Unit {
    override fun invoke(
        index: Int,
        productGrammation: String,
        product: ProductUiModel
    ) {
        // Read on each call, so the cart id is the state's current value turned into text.
        val weight = weightState.value.toString()
        cart.trackSelectItem(
            product,
            recommendationTitle = "",
            cartId = weight,
            isRecommendedTile = false
        )
        // Runs only after tracking returns, so a failure inside tracking skips the callback.
        onSelected(index, productGrammation, product)
    }
}
