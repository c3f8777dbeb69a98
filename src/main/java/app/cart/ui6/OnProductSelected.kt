/*
 * Handles a product pick on the loyalty cart. The caller's callback runs first. The view model
 * then builds the add-to-cart event for the product and its list position, and passes it to an
 * adapter lambda that sends it on to the cart analytics tracker.
 */
package app.cart.ui6

import analytics.CommonPropertyModel
import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.LoyaltyCartViewModel
import com.fendavel.shop.data.loyalty.model.ProductModel

/**
 * Forwards the selected product click and tracks an add-to-cart analytics event.
 */
internal class OnProductSelected(
    val onProduct: (ProductModel) -> Unit,
    val viewModel: LoyaltyCartViewModel,
    val index: Int,
    val tracker: CartAnalyticsViewModel,
) : (ProductModel) -> Unit {
    override fun invoke(model: ProductModel) {
        onProduct(model)
        viewModel.trackAddToCartLoyaltyDefault(
            model,
            index,
            object : (Array<out Pair<String, Any>>, CommonPropertyModel, Array<HashMap<String, Any>>) -> Unit {
                override fun invoke(
                    other: Array<out Pair<String, Any>>,
                    data: CommonPropertyModel,
                    items: Array<HashMap<String, Any>>,
                ) {
                    // The spread operator passes the pair array on as varargs.
                    tracker.trackAddToCartWithData(*other, data = data, items = items)
                }
            },
        )
    }
}
