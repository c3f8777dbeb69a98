/*
 * Adapts a handler of ProductDataUiModel to accept DynamicChannelProductUiModel: each call
 * converts the product with toProductDataUiModel, then forwards it with the channel unchanged.
 */
package app.cart.ui5

import mapper.toProductDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import app.customer.address.ProductDataUiModel

internal class MappedProductChannelAction(
    val action: Function2<ProductDataUiModel, ChannelUiModel, Unit>
) : Function2<DynamicChannelProductUiModel, ChannelUiModel, Unit> {
    override fun invoke(product: DynamicChannelProductUiModel, channel: ChannelUiModel) =
        action.invoke(product.toProductDataUiModel(), channel)
}
