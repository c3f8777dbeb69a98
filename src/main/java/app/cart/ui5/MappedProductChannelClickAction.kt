/*
 * Converts each incoming DynamicChannelProductUiModel through toProductDataUiModel and passes the
 * result, with the same channel, to the wrapped action, which expects the converted model.
 */
package app.cart.ui5

import mapper.toProductDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import app.customer.address.ProductDataUiModel

internal class MappedProductChannelClickAction(
    val action: (ProductDataUiModel, ChannelUiModel) -> Unit
) : (DynamicChannelProductUiModel, ChannelUiModel) -> Unit {
    override fun invoke(product: DynamicChannelProductUiModel, channel: ChannelUiModel) =
        action(product.toProductDataUiModel(), channel)
}
