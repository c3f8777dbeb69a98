/*
 * Callback taking a DynamicChannelProductUiModel and a ChannelUiModel whose invoke body is empty,
 * so calls have no effect.
 */
package app.category.ui

import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel

internal object CartModelPairIgnorer : (DynamicChannelProductUiModel, ChannelUiModel) -> Unit {
    override fun invoke(product: DynamicChannelProductUiModel, channel: ChannelUiModel) {}
}
