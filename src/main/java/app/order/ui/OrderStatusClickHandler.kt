/*
 * Click callback for order history rows that picks one of two navigation routes by the order's
 * status and passes the context and order to the navigator.
 */
package app.order.ui

import android.content.Context
import app.order.model.OrderHistoryDataModel
import app.banner2.BannerState
import checkout.CheckoutResult
import com.fendavel.shop.data.orderdata.model.ActivityStatus
import portal.PortalNavigator

class OrderStatusClickHandler(val context: Context, val dispatcher: PortalNavigator): Function1<OrderHistoryDataModel, Unit> {
    override fun invoke(order: OrderHistoryDataModel) {
        // Only an exact match with the waiting-payment status goes to the checkout route; any
        // other status takes the legacy route.
        if (order.orderStatus == ActivityStatus.WAITING_PAYMENT.getStatus()) {
            dispatcher.navigate(
                CheckoutResult::class,
                OpenOrderActivityWithHub(
                    context = context,
                    order = order
                )
            )
        } else {
            dispatcher.navigate(
                BannerState::class,
                OpenOrderActivityWithLegacyHub(
                    context = context,
                    order = order
                )
            )
        }
    }
}
