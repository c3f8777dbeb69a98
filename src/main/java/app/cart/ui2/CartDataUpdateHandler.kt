/*
 * Passes add-to-cart analytics to the analytics view model. The property pairs are spread as
 * varargs, and the common properties and item maps are passed by name.
 */
package app.cart.ui2

import analytics.CommonPropertyModel
import app.cart.presentation.CartAnalyticsViewModel

class CartDataUpdateHandler(
    private val dataHandler: CartAnalyticsViewModel
) : (Array<Pair<String, Any>>, CommonPropertyModel, Array<HashMap<String, Any>>) -> Unit {

    override fun invoke(
        properties: Array<Pair<String, Any>>,
        commonProps: CommonPropertyModel,
        items: Array<HashMap<String, Any>>
    ) {
        dataHandler.trackAddToCartWithData(
            *properties,
            data = commonProps,
            items = items
        )
    }
}
