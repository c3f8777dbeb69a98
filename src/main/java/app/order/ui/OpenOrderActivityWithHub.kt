package app.order.ui

import android.content.Context
import app.navigation.HubResult
import app.order.model.OrderHistoryDataModel

internal class OpenOrderActivityWithHub(
    private val context: Context,
    private val order: OrderHistoryDataModel
) : (HubResult) -> Unit {
    /**
     * A null orderId falls back to 0 here, so the payment result screen opens with order 0.
     */
    override fun invoke(hub: HubResult) {
        context.startActivity(
            hub.paymentIntentFactory().paymentResultIntent(
                context,
                order.orderId ?: 0,
                false,
                true
            )
        )
    }
}
