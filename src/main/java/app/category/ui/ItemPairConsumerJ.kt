/*
 * Two-argument stateless callback (dynamic channel product, channel) whose empty body means
 * invoking it has no effect.
 */
package app.category.ui

import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel

internal object ItemPairConsumerJ : Function2<DynamicChannelProductUiModel, ChannelUiModel, Unit> {
    override fun invoke(p1: DynamicChannelProductUiModel, p2: ChannelUiModel) {}
}
