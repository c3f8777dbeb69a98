/*
 * Given a checkout result, starts its payment-status activity for one order, passing order id 0
 * when the order's id is null.
 */
package app.order.history2

import android.content.Context
import app.order.model.OrderHistoryDataModel
import checkout.CheckoutResult

public class OpenOrderDetailHubAction(
    private val context: Context,
    private val orderItem: OrderHistoryDataModel,
) : (CheckoutResult) -> Unit {
    override fun invoke(hub: CheckoutResult) {
        context.startActivity(hub.paymentNavigation().paymentStatusIntent(context, orderItem.orderId ?: 0, false, false))
    }
}
