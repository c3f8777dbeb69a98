/*
 * Stateless two-argument callback over a dynamic channel product and a channel model that ignores
 * both and returns Unit.
 */
package app.category.ui

import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel

internal object ItemPairConsumerC : Function2<DynamicChannelProductUiModel, ChannelUiModel, Unit> {
    override fun invoke(p1: DynamicChannelProductUiModel, p2: ChannelUiModel) {}
}
