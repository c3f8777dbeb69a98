/*
 * Ignores its argument and passes the stored item, mapped by ModelMappers.toProductModel, to
 * onProductClick; LoyaltyRecommendationItems remembers one per item as the add action.
 */
package app.rewards.ui

import com.fendavel.shop.data.loyalty.model.ProductModel
import app.cart.model.LoyaltyItemUiModel
import app.shop.mapper.ModelMappers

internal class ItemToProductAdapter(
    private val onProductClick: (ProductModel) -> Unit,
    private val item: LoyaltyItemUiModel
) : Function1<LoyaltyItemUiModel, Unit> {
    override fun invoke(it: LoyaltyItemUiModel) {
        onProductClick(ModelMappers.toProductModel(item))
    }
}
