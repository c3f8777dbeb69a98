package trackingpresentation

import android.content.Context
import orderdetail.OrderDetailRoute

/** Opens the detail page of order [orderId] through the order hub. */
class OpenOrderDetail(private val context: Context, private val orderId: Int) : (OrderDetailRoute) -> Unit {
    override fun invoke(hub: OrderDetailRoute) {
        context.startActivity(hub.modifier.getOrderDetailIntent(context, orderId, false))
    }
}
