/*
 * Applies the captured screen index to a copy of each incoming product and forwards it with the
 * captured channel model; with a captured index of 3, the copy has screenIndex 3.
 */
package app.cart.ui5

import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import kotlin.jvm.internal.Lambda

    internal class ModelCopyAlternateAction(
    private val onModelCopyAlt: Function2<DynamicChannelProductUiModel, ChannelUiModel, Unit>,
    private val modelIndexAlt: Int,
    private val modelItemAlt: ChannelUiModel
) : Lambda<Unit>(1), Function1<DynamicChannelProductUiModel, Unit> {
    override fun invoke(p1: DynamicChannelProductUiModel) {
        onModelCopyAlt(p1.copy(screenIndex = modelIndexAlt), modelItemAlt)
    }
}
