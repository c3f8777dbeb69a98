/*
 * Adapts a four-argument grammation callback into the three-argument function type, adding the
 * index captured at construction as the fourth argument on every call.
 */
package app.cart.products

import app.product.ui.ProductUiModel

// Helper for grammation with index
internal class IndexedProductAction(
    private val onGrammation: (Int, String, ProductUiModel, Int) -> Unit,
    private val index: Int
) : (Int, String, ProductUiModel) -> Unit {
    override fun invoke(grammationId: Int, productGrammation: String, productModel: ProductUiModel) {
        onGrammation(grammationId, productGrammation, productModel, index)
    }
}
