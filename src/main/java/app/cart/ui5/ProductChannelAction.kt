/*
 * Wraps a product-and-channel handler and forwards each call to it with the very same arguments,
 * so it behaves exactly like the wrapped action.
 */
package app.cart.ui5

import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel

internal class ProductChannelAction(
    val action: Function2<DynamicChannelProductUiModel, ChannelUiModel, Unit>
) : Function2<DynamicChannelProductUiModel, ChannelUiModel, Unit> {
    override fun invoke(product: DynamicChannelProductUiModel, channel: ChannelUiModel) =
        action.invoke(product, channel)
}
