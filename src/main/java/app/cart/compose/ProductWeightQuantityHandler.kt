/*
 * Turns a product variant and a chosen quantity into a cart-change parameter, weight data and a
 * product model, then passes all three together with the checkUnit flag to a single callback.
 */
package app.cart.compose

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import alerts.ProductVariantUiModel
import app.product.mapper.toProductModel
import app.product.ui.ProductUiModel

internal class ProductWeightQuantityHandler(
    private val onQuantityChanged: (
        ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean,
    ) -> Unit,
) : (ProductVariantUiModel, Int, Boolean) -> Unit {

    override fun invoke(product: ProductVariantUiModel, quantity: Int, checkUnit: Boolean) {
        // The quantity argument, not the variant's stored productQuantity, goes into both
        // ChangeCartParam and ProductWeightDataModel, so the two always carry the same amount.
        onQuantityChanged(
            ChangeCartParam(product.productId, quantity),
            ProductWeightDataModel(product.productId,
                quantity,
                product.productVolume,
                product.productWeight),
            product.toProductModel(),
            checkUnit,
        )
    }
}
