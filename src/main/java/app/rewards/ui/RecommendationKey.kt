/*
 * Builds a key from productId alone, ignoring index, so equal productIds produce equal keys.
 */
package app.rewards.ui

import app.cart.model.LoyaltyItemUiModel

internal object RecommendationKey : Function2<Int, LoyaltyItemUiModel, String> {
    override fun invoke(index: Int, item: LoyaltyItemUiModel): String {
        return "loyalty-recom-" + item.productId
    }
}
