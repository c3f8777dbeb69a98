/*
 * Singleton callback for a product and category pair that ignores both arguments.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.CategoryDataModel

internal object NoOpCategorySelection : Function2<ProductUiModel, CategoryDataModel, Unit> {
    override fun invoke(p1: ProductUiModel, p2: CategoryDataModel) {
    }
}
