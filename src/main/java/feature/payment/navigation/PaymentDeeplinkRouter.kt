package feature.payment.navigation

import app.portal.deeplink.DeeplinkNavigator
import payment.PaymentIntentFactoryProvider
import paymentimpl.PaymentIntentFactoryProviderImpl
import app.payment.XenditEWalletApi

class PaymentDeeplinkRouter(
    val deeplinkNavigator: DeeplinkNavigator,
    val xenditEWalletRepository: XenditEWalletApi,
    paymentProvider: PaymentIntentFactoryProviderImpl
) {
    /**
     * The implementation is exposed only through its interface type to the handlers.
     */
    val paymentProvider: PaymentIntentFactoryProvider = paymentProvider
}
