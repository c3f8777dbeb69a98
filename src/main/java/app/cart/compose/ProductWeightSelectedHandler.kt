/*
 * Turns a selected product variant into a cart-change parameter, weight data and a product model,
 * and passes all three to a single callback.
 */
package app.cart.compose

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import alerts.ProductVariantUiModel
import app.product.mapper.toProductModel
import app.product.ui.ProductUiModel

internal class ProductWeightSelectedHandler(
    private val onProductSelected: (
        ChangeCartParam, ProductWeightDataModel, ProductUiModel,
    ) -> Unit,
) : (ProductVariantUiModel) -> Unit {

    override fun invoke(product: ProductVariantUiModel) {
        // The quantity is the variant's own productQuantity, and it is used in both
        // ChangeCartParam and ProductWeightDataModel.
        onProductSelected(
            ChangeCartParam(product.productId, product.productQuantity),
            ProductWeightDataModel(product.productId,
                product.productQuantity,
                product.productVolume,
                product.productWeight),
            product.toProductModel(),
        )
    }

}
