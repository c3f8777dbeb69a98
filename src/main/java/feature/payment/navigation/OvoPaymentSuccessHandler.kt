/*
 * Turns a deeplink's orderId path parameter into the payment result intent for an OVO
 * PaymentSuccess, built by the router's payment provider, and starts it through the navigator.
 */
package feature.payment.navigation

import com.fendavel.shop.feature.payment.api.modelextra.PaymentChannelType
import com.fendavel.shop.feature.payment.api.modelextra.PaymentResult
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class OvoPaymentSuccessHandler(
    private val navigator: DeeplinkNavigator,
    private val router: PaymentDeeplinkRouter
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        // An absent or non-integer orderId such as "12a" makes toIntOrNull return null, so nothing
        // opens.
        val orderId = arg.pathParameters["orderId"]?.toIntOrNull()
        if (orderId != null) {
            val intent = router.paymentProvider.paymentNavigation().paymentResultIntent(
                arg.context,
                orderId,
                PaymentResult.PaymentSuccess(channelType = PaymentChannelType.OVO)
            )
            navigator.startDeeplink(arg.context, arg, intent)
        }
    }
}
