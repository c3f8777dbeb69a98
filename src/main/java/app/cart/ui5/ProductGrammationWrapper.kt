/*
 * Drops the product model and forwards the Int and String to the callback after a leading false,
 * so the callback's argument order differs from this wrapper's.
 */
package app.cart.ui5

import app.home.ui.ProductUiModel
import kotlin.jvm.internal.Lambda

internal class ProductGrammationWrapper(
    private val onProductGrammation: Function3<Boolean, Int, String, Unit>
) : Lambda<Unit>(3), Function3<Int, String, ProductUiModel, Unit> {
    override fun invoke(
        p1: Int,
        p2: String,
        p3: ProductUiModel
    ) {
        onProductGrammation(false, p1, p2)
    }
}
