/*
 * Takes a channel product model and a fully qualified channel UI model, ignoring both.
 */
package app.cart.ui5

import app.customer.address.DynamicChannelProductUiModel

internal object IgnoreItemAndEventPair : Function2<DynamicChannelProductUiModel, app.customer.address.ChannelUiModel, Unit> {
    override fun invoke(item: DynamicChannelProductUiModel, event: app.customer.address.ChannelUiModel) {
    }
}
