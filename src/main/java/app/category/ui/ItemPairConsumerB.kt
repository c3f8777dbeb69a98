/*
 * Singleton callback taking a dynamic channel product and its channel model; the empty body makes
 * each call a no-op.
 */
package app.category.ui

import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel

internal object ItemPairConsumerB : Function2<DynamicChannelProductUiModel, ChannelUiModel, Unit> {
    override fun invoke(p1: DynamicChannelProductUiModel, p2: ChannelUiModel) {}
}
