package feature.payment.navigation

import app.portal.deeplink.DeeplinkNavigator
import payment.PaymentIntentFactoryProvider
import app.payment.XenditEWalletApi

class PaymentDeeplinkRouter(
    val deeplinkNavigator: DeeplinkNavigator,
    val xenditEWalletRepository: XenditEWalletApi,
    paymentProvider: PaymentIntentFactoryProvider
) {
    /**
     * The implementation is exposed only through its interface type to the handlers.
     */
    val paymentProvider: PaymentIntentFactoryProvider = paymentProvider
}
