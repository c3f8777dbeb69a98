/*
 * Opens PaymentStatusActivity for the order named in a deeplink's orderId path parameter, with the
 * redirect-to-payment and super extras both set to false.
 */
package feature.payment.navigation

import android.content.Intent
import com.fendavel.shop.feature.payment.view.activity.PaymentStatusActivity
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class OrderStatusHandler(
    private val navigator: DeeplinkNavigator
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        // A missing or non-numeric id such as "abc" becomes null, so no screen starts.
        val orderId = arg.pathParameters["orderId"]?.toIntOrNull()
        if (orderId != null) {
            val intent = Intent(arg.context, PaymentStatusActivity::class.java).apply {
                putExtra("ExtraOrderId", orderId)
                putExtra("ExtraRedirectToPaymentScreen", false)
                putExtra("ExtraIsSuper", false)
            }
            navigator.startDeeplink(arg.context, arg, intent)
        }
    }
}
