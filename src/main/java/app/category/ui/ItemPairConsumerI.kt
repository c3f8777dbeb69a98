/*
 * Singleton callback accepting a dynamic channel product model and a channel model, performing no
 * action when invoked.
 */
package app.category.ui

import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel

internal object ItemPairConsumerI : Function2<DynamicChannelProductUiModel, ChannelUiModel, Unit> {
    override fun invoke(p1: DynamicChannelProductUiModel, p2: ChannelUiModel) {}
}
