/*
 * Forwards an add-to-cart analytics event to trackAddToCartWithData, spreading the event pairs as
 * varargs and passing the common properties and item maps unchanged.
 */
package app.cart.ui2

import app.cart.presentation.CartAnalyticsViewModel
import analytics.CommonPropertyModel

class CartItemsUpdateHandler(
    private val analyticsTracker: CartAnalyticsViewModel,
) : (Array<Pair<String, Any>>, CommonPropertyModel, Array<HashMap<String, Any>>) -> Unit {

    override fun invoke(
        eventData: Array<Pair<String, Any>>,
        commonProperties: CommonPropertyModel,
        itemsList: Array<HashMap<String, Any>>,
    ) {
        analyticsTracker.trackAddToCartWithData(
            *eventData,
            data = commonProperties,
            items = itemsList
        )
    }
}
