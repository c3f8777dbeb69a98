/*
 * Reports a product's view-item-list event with its index through the tracker's analytics
 * repository, at most once per key recorded in the tracker's trackedEventKeys; the visibility flag
 * it receives is ignored.
 */
package app.cart.ui3

import util.orZero
import app.cart.mapper.toCart
import app.cart.model.Cart
import app.cart.presentation.CartAnalyticsViewModel

class AddProductToCartLambda(
    private val tracker: CartAnalyticsViewModel,
    private val product: Cart,
    private val index: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        if (!tracker.trackedEventKeys.contains(product.productId.orZero())) {
            // The key is recorded before the event is sent, so a later call with the same key
            // skips the report.
            tracker.trackedEventKeys.add(product.productId.orZero())
            tracker.cartAnalyticsRepository.trackViewItemList(index, product.toCart())
        }
    }
}
