/*
 * Singleton callback that accepts an OrderCalculateDataModel and discards it.
 */
package app.cart.ui3

import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel

object OrderCalculateSinkLambda : (OrderCalculateDataModel) -> Unit {
    override fun invoke(order: OrderCalculateDataModel) {
        // No-op
    }
}
