/*
 * Stateless singleton of (DynamicChannelProductUiModel, ChannelUiModel) -> Unit that discards both
 * models on every call.
 */
package app.category.ui

import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel

internal object CartModelPairIgnorerB : (DynamicChannelProductUiModel, ChannelUiModel) -> Unit {
    override fun invoke(product: DynamicChannelProductUiModel, channel: ChannelUiModel) {}
}
