/*
 * Calls onVisibilityChanged with the stored item and index only when visible is true; a false
 * value does nothing.
 */
package app.rewards.ui

import app.cart.model.LoyaltyItemUiModel

internal class ItemSelectionCallback(
    private val index: Int,
    private val item: LoyaltyItemUiModel,
    private val onVisibilityChanged: (LoyaltyItemUiModel, Int) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        if (visible) {
            onVisibilityChanged(item, index)
        }
    }
}
