/*
 * Singleton with the product and category pair signature; invoke leaves both arguments unread, so
 * any values give the same result.
 */
package app.cart.ui4

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.product.model.CategoryDataModel

internal object SelectionPairAction : (ProductUiModel, CategoryDataModel) -> Unit {
    override fun invoke(product: ProductUiModel, categoryModel: CategoryDataModel) {
        // Silent no-op.
    }
}
