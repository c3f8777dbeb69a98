/*
 * Bridges the two product models: on each call the dynamic product is mapped with
 * toProductDataUiModel and handed, along with the untouched channel, to the stored action.
 */
package app.cart.ui5

import mapper.toProductDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import app.customer.address.ProductDataUiModel

internal class MappedProductChannelLongPressAction(
    val action: Function2<ProductDataUiModel, ChannelUiModel, Unit>
) : Function2<DynamicChannelProductUiModel, ChannelUiModel, Unit> {
    override fun invoke(product: DynamicChannelProductUiModel, channel: ChannelUiModel) =
        action(product.toProductDataUiModel(), channel)
}
