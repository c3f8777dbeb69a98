/*
 * Turns a boxed Number index into an Int and returns the RecommendationKey string for the item at
 * that position.
 */
package app.rewards.ui

import app.cart.model.LoyaltyItemUiModel

internal class IndexedItemMapper(
    private val onItemClick: RecommendationKey,
    private val items: List<LoyaltyItemUiModel>
) : Function1<Any?, Any> {
    override fun invoke(index: Any?): Any {
        val i = (index as Number).toInt()
        return onItemClick(i, items[i])
    }
}
