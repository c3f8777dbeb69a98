/*
 * Given a banner state, calls release on the view model's order analytics and then starts the
 * order-detail activity from the state's modifier, using id 0 when the order id is null.
 */
package app.order.history2

import android.content.Context
import app.order.history.OrderHistoryViewModel
import app.order.model.OrderHistoryDataModel
import app.banner2.BannerState

public class OpenTrackingHubAction(
    private val viewModel: OrderHistoryViewModel,
    private val context: Context,
    private val orderItem: OrderHistoryDataModel,
) : (BannerState) -> Unit {
    override fun invoke(hub: BannerState) {
        viewModel.orderAnalytics.release()
        context.startActivity(hub.modifier.getOrderDetailIntent(context, orderItem.orderId ?: 0, false))
    }
}
