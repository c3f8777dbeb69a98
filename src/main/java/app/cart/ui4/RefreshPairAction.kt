/*
 * Singleton for a product UI model with its category model; invoke receives both and returns
 * without using either.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.CategoryDataModel

internal object RefreshPairAction : (ProductUiModel, CategoryDataModel) -> Unit {
    override fun invoke(product: ProductUiModel, categoryModel: CategoryDataModel) {
        // no-op
    }
}
