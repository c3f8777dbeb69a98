/*
 * Public, not internal, so other modules can reference it; invoke receives a product and category
 * and ignores both.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.CategoryDataModel

object CategoryModelPairSinkAction : (ProductUiModel, CategoryDataModel) -> Unit {
    override fun invoke(product: ProductUiModel, categoryDataModel: CategoryDataModel) {
        // Silent no-op.
    }
}
