/*
 * Receives a dynamic channel product model and a channel model and does nothing with them.
 */
package app.cart.ui5

import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel

internal object IgnoreProductEventPair : Function2<DynamicChannelProductUiModel, ChannelUiModel, Unit> {
    override fun invoke(item: DynamicChannelProductUiModel, event: ChannelUiModel) {
    }
}
