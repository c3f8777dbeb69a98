/*
 * Opens the tipping chat screen for an order. It builds an intent from the provided home screen
 * and the order detail, then starts it from the tipping activity.
 */
package order.tipping

import app.launch.HomeScreenProvider
import com.fendavel.shop.feature.order.presentation.tipping.TippingActivity
import util.orZero
import order.detail.OrderDetailDataUiModel

/**
 * Implements a function type, so an instance can be passed wherever a (HomeScreenProvider) -> Unit
 * callback is expected.
 */
class OpenTippingChatHub(
    private val activity: TippingActivity,
    private val tippingData: OrderDetailDataUiModel?,
    private val orderNumber: String
) : (HomeScreenProvider) -> Unit {

    override fun invoke(chatHub: HomeScreenProvider) {
        // A null tippingData falls back to an empty invoice and image URL. The product count comes
        // from orZero on the line-item list size. The chat message carries the order number, not
        // the invoice.
        val intent = chatHub.getScreen().createTippingChatIntent(
            context = activity,
            invoice = tippingData?.orderInvoice ?: "",
            productImageUrl = tippingData?.orderLineItems?.firstOrNull()?.orderItemProductImage ?: "",
            totalProduct = "${tippingData?.orderLineItems?.size.orZero()} produk",
            message = orderNumber
        )
        activity.startActivity(
            intent
        )
    }
}
