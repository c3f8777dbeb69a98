/*
 * Starts the astroBalanceIntent built by the router's payment provider, passing it to the
 * navigator together with the original deeplink argument.
 */
package feature.payment.navigation

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class OvoIntentHandler(
    private val navigator: DeeplinkNavigator,
    private val router: PaymentDeeplinkRouter
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        val intent = router.paymentProvider.paymentNavigation().astroBalanceIntent(arg.context)
        navigator.startDeeplink(arg.context, arg, intent)
    }
}
