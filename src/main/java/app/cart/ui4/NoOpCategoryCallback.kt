/*
 * Provides a singleton callback for a product and category that ignores both arguments, for
 * callers that need no reaction.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.CategoryDataModel

object NoOpCategoryCallback : Function2<ProductUiModel, CategoryDataModel, kotlin.Unit> {
    override fun invoke(product: ProductUiModel, category: CategoryDataModel) {
    }
}
