/*
 * Forwards a grammation selection to onTabSelected with false as the first argument; the product
 * argument is accepted but never passed on.
 */
package app.cart.ui5

import app.home.ui.ProductUiModel

class GrammationSelectHandler(
    private val onTabSelected: (Boolean, Int, String) -> Unit
) : Function3<Int, String, ProductUiModel, Unit> {
    override fun invoke(index: Int, productGrammation: String, product: ProductUiModel) {
        onTabSelected(
            false, index, productGrammation
        )
    }
}
