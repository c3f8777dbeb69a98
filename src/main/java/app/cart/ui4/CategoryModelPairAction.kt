/*
 * Singleton taking a product UI model and its category model together; invoke discards both
 * arguments and returns.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.CategoryDataModel

internal object CategoryModelPairAction : (ProductUiModel, CategoryDataModel) -> Unit {
    override fun invoke(product: ProductUiModel, categoryModel: CategoryDataModel) {
        // Silent consumer
    }
}
