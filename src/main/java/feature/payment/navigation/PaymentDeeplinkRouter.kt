package feature.payment.navigation

import app.portal.deeplink.DeeplinkNavigator
import payment.PaymentIntentFactoryProvider
import app.payment.XenditEWalletApi

class PaymentDeeplinkRouter(
    val deeplinkNavigator: DeeplinkNavigator,
    xenditEWalletRepository: Lazy<XenditEWalletApi>,
    paymentProvider: PaymentIntentFactoryProvider
) {
    /** Resolved on the first link that asks, not while the application is created. */
    val xenditEWalletRepository: XenditEWalletApi by xenditEWalletRepository

    /**
     * The implementation is exposed only through its interface type to the handlers.
     */
    val paymentProvider: PaymentIntentFactoryProvider = paymentProvider
}
