/*
 * Turns a quantity change on one cart item into an UpdateQuantity action sent to onAction.
 */
package app.product.kitchen

import app.cart.modifier.ModifierItemUiModel
import kitchen.modifier.VelviVelAction
import kitchen.modifier.VelviVelProductData

internal class ItemClickLambda(
    private val onAction: (VelviVelAction) -> Unit,
    private val item: ModifierItemUiModel
) : (Int) -> Unit {
    override fun invoke(qty: Int) {
        // Only id, price, volume and weight are copied from the item; other VelviVelProductData
        // fields take whatever defaults that class declares.
        val updatedProductData = VelviVelProductData(
            productId = item.productId,
            productPrice = item.productPrice,
            productVolume = item.productVolume,
            productWeight = item.productWeight
        )

        // Variant ids and cart id come from the captured item, so qty is the only value that
        // changes between calls.
        onAction(
            VelviVelAction.UpdateQuantity(
                productData = updatedProductData,
                quantity = qty,
                modifierVariantIds = item.modifierVariantIds,
                cartId = item.cartId
            )
        )
    }
}
