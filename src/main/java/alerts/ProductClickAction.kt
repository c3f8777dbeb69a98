/*
 * Binds a product and its list position into a no-argument click handler. Invoking it forwards
 * productId, productGrammationLabel and a product copy whose screenIndex is set to that position.
 */
package alerts

class ProductClickAction(
    private val callback: (Int?, String, CrossSellProductUiModel) -> Unit,
    private val product: CrossSellProductUiModel,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        callback(product.productId, product.productGrammationLabel, product.copy(screenIndex = position))
    }
}
