package app.order.ui

import android.content.Context
import app.order.model.OrderHistoryDataModel
import app.banner2.BannerState
import util.orZero

internal class OpenOrderActivityWithLegacyHub(
    private val context: Context,
    private val order: OrderHistoryDataModel
) : (BannerState) -> Unit {
    /**
     * A null orderId goes through orZero, so the order page opens with order 0.
     */
    override fun invoke(hub: BannerState) {
        context.startActivity(
            hub.modifier.getOrderDetailIntent(
                context,
                order.orderId.orZero(),
                true
            )
        )
    }
}
