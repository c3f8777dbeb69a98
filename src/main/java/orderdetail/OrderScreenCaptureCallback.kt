package orderdetail

import android.app.Activity
import androidx.annotation.RequiresApi
import analytics.CommonPropertyModel
import app.analytics.events.SiteViewEvent
import app.analytics.events.SiteViewFourthEvent
import com.fendavel.shop.feature.order.presentation.details.OrderDetailActivity
import util.orZero

/**
 * Reports a screenshot taken on the order status page, to the same trackers as the page's call
 * button. Activity.ScreenCaptureCallback exists only on Android API 34 and later.
 */
@RequiresApi(34)
class OrderScreenCaptureCallback(private val activity: OrderDetailActivity) : Activity.ScreenCaptureCallback {

    override fun onScreenCaptured() {
        val viewModel = activity.viewModel
        val prop = CommonPropertyModel(
            event = "screenshot",
            eventCategory = "order status page",
            eventAction = "screenshot",
            eventLabel = activity.intent.getIntExtra("orderId", 0).toString(),
            locationId = viewModel.userSession.customerAddress?.locationId.orZero(),
            screenName = "order status page",
            userId = viewModel.userSession.customerInfo?.customerId.orZero()
        )
        viewModel.orderAnalytics.firebase.logEvent("screenshot", params = SiteViewEvent(prop))
        viewModel.orderAnalytics.mixpanel.logEvent("screenshot", params = SiteViewFourthEvent(prop))
    }
}
