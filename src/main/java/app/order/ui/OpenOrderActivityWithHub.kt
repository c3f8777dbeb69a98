package app.order.ui

import android.content.Context
import checkout.CheckoutResult
import app.order.model.OrderHistoryDataModel

internal class OpenOrderActivityWithHub(
    private val context: Context,
    private val order: OrderHistoryDataModel
) : (CheckoutResult) -> Unit {
    /**
     * A null orderId falls back to 0 here, so the payment status screen opens with order 0.
     */
    override fun invoke(hub: CheckoutResult) {
        context.startActivity(
            hub.paymentNavigation().paymentStatusIntent(
                context,
                order.orderId ?: 0,
                false,
                true
            )
        )
    }
}
