/*
 * Hands the callback a copy of each received product with its screenIndex replaced by the captured
 * index, together with the captured channel model.
 */
package app.cart.ui5

import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import kotlin.jvm.internal.Lambda

internal class ModelCopyAction(
    private val onModelCopy: Function2<DynamicChannelProductUiModel, ChannelUiModel, Unit>,
    private val modelIndex: Int,
    private val modelItem: ChannelUiModel
) : Lambda<Unit>(1), Function1<DynamicChannelProductUiModel, Unit> {
    override fun invoke(p1: DynamicChannelProductUiModel) {
        onModelCopy(p1.copy(screenIndex = modelIndex), modelItem)
    }
}
