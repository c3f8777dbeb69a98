package app.cart.ui2

import analytics.CommonPropertyModel
import app.cart.presentation.CartAnalyticsViewModel

class CartDataUpdateHandler(
    private val dataHandler: CartAnalyticsViewModel
) : (Array<Pair<*, *>>, CommonPropertyModel, Array<HashMap<*, *>>) -> Unit {

    override fun invoke(
        properties: Array<Pair<*, *>>,
        commonProps: CommonPropertyModel,
        items: Array<HashMap<*, *>>
    ) {
        // Each pair is spread into the vararg as a separate argument; an empty array passes none.
        dataHandler.trackAddToCartWithData(
            *properties,
            data = commonProps,
            items = items
        )
    }
}
