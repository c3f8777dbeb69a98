/*
 * Singleton callback that accepts an OrderCalculateDataModel and does nothing with it.
 */
package app.cart.ui3

import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel

object NoOpOrderCalculateLambda : (OrderCalculateDataModel) -> Unit {
    override fun invoke(order: OrderCalculateDataModel) {
        // No-op
    }
}
