/*
 * Asks onAction to add a new variant of the product's base.
 */
package app.product.kitchen

import kitchen.modifier.VelviVelAction
import kitchen.modifier.VelviVelProductData

internal class SizeSelectLambda(
    private val productData: VelviVelProductData,
    private val onAction: (VelviVelAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A zero baseProductId falls back to productId: with baseProductId 0 and productId 42 the
        // action gets 42, while baseProductId 7 gives 7.
        val baseId = if (productData.baseProductId != 0)
            productData.baseProductId
        else
            productData.productId
        onAction(VelviVelAction.AddNewVariant(baseId))
    }
}
