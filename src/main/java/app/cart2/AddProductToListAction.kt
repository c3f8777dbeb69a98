/*
 * Replaces or appends an entry in the shared gift product list, matched on productId. Each new
 * entry takes the editCartType of the model this action was built with, not one from the incoming
 * product.
 */
package app.cart2

import app.ui.model.AdditionalGiftProductModel
import app.ui.model.ProductUiModel
import androidx.compose.runtime.snapshots.SnapshotStateList

class AddProductToListAction(
        private val productList: SnapshotStateList<AdditionalGiftProductModel>,
        private val productModel: AdditionalGiftProductModel
) : Function1<ProductUiModel, Unit> {
    override fun invoke(productModel: ProductUiModel) {
        val existing = productList.firstOrNull { it.productDataModel.productId == productModel.productId }
        if (existing != null) {
            // Removing and then adding moves a matched product to the end of the list rather than
            // keeping its old position.
            productList.remove(existing)
            productList.add(AdditionalGiftProductModel(productModel, this.productModel.editCartType))
        } else {
            productList.add(AdditionalGiftProductModel(productModel, this.productModel.editCartType))
        }
    }
}
