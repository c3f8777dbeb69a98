package app.order.ui

import android.content.Context
import app.order.model.OrderHistoryDataModel
import app.portal.HubLegacy
import app.util4.ActivityAndFieldHelpers

internal class OpenOrderActivityWithLegacyHub(
    private val context: Context,
    private val order: OrderHistoryDataModel
) : (HubLegacy) -> Unit {
    /**
     * Here orderId goes through ActivityAndFieldHelpers.parseInt rather than a 0 fallback, so that
     * helper decides null handling.
     */
    override fun invoke(hub: HubLegacy) {
        context.startActivity(
            hub.orderHub().createOrderIntent(
                context,
                ActivityAndFieldHelpers.parseInt(order.orderId),
                true
            )
        )
    }
}
