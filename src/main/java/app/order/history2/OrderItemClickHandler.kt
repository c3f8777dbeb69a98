/*
 * Chooses where a tapped order leads: an order whose status equals the waiting-payment status goes
 * to the navigator with a CheckoutResult target and a payment-status action, and every other
 * status with a BannerState target and a tracking action.
 */
package app.order.history2

import android.content.Context
import app.order.history.OrderHistoryViewModel
import app.order.model.OrderHistoryDataModel
import app.banner2.BannerState
import checkout.CheckoutResult
import com.fendavel.shop.data.orderdata.model.ActivityStatus
import portal.PortalNavigator

public class OrderItemClickHandler(
    private val context: Context,
    private val hubProvider: PortalNavigator,
    private val viewModel: OrderHistoryViewModel,
) : (OrderHistoryDataModel) -> Unit {
    override fun invoke(orderItem: OrderHistoryDataModel) {
        if (orderItem.orderStatus == ActivityStatus.WAITING_PAYMENT.getStatus()) {
            hubProvider.navigate(CheckoutResult::class, OpenOrderDetailHubAction(context, orderItem))
        } else {
            hubProvider.navigate(BannerState::class, OpenTrackingHubAction(viewModel, context, orderItem))
        }
    }
}
