/*
 * Sets up the payment feature when the module loads. It loads the app's Koin definitions and binds
 * CheckoutResult on the portal navigator to an intent factory provider. It then builds a deeplink
 * router and registers four route groups on the router's navigator, each with its own handler.
 */
package com.fendavel.shop.feature.payment

import android.app.Application
import checkout.CheckoutResult
import app.portal.deeplink.DeeplinkNavigator
import app.portal.deeplink.DeeplinkProvider
import app.di5.AppModule
import app.payment.XenditEWalletApi
import feature.payment.navigation.OrderStatusHandler
import feature.payment.navigation.OvoIntentHandler
import feature.payment.navigation.OvoLinkFlowHandler
import feature.payment.navigation.OvoPaymentSuccessHandler
import feature.payment.navigation.PaymentDeeplinkRouter
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.context.loadKoinModules
import payment.PaymentIntentFactoryProvider
import portal.Module
import portal.PortalNavigator

class PaymentModule : Module {
    override fun load(application: Application) {
        super.load(application)
        // Loaded before any get or inject call so that the definitions it supplies can be resolved
        // below.
        loadKoinModules(AppModule.appModule)

        get<PortalNavigator>().bind(
            CheckoutResult::class,
            PaymentIntentFactoryProvider(application)
        )

        // This provider instance is separate from the one bound above, and this one goes to the
        // router.
        val navProvider = PaymentIntentFactoryProvider(application)

        // inject hands over a lazy reference, so the e-wallet API is resolved only when first
        // used.
        val router = PaymentDeeplinkRouter(get<DeeplinkNavigator>(), inject<XenditEWalletApi>(), navProvider)

        // Routes are registered on the navigator held by the router
        val deeplinkNavigator = router.deeplinkNavigator

        deeplinkNavigator.registerRoutes(DeeplinkProvider.ASTRONAUTS_ANY, arrayOf("payment/{orderId}"), OrderStatusHandler(deeplinkNavigator))
        deeplinkNavigator.registerRoutes(DeeplinkProvider.ASTRONAUTS_ANY, arrayOf("payment-ovo-settings", "payment-ovo-activated"), OvoLinkFlowHandler(deeplinkNavigator, router))
        deeplinkNavigator.registerRoutes(DeeplinkProvider.ASTRONAUTS_ANY, arrayOf("payment-ovo-status/{orderId}"), OvoPaymentSuccessHandler(deeplinkNavigator, router))
        deeplinkNavigator.registerRoutes(DeeplinkProvider.ASTRONAUTS_ANY, arrayOf("astro-balance"), OvoIntentHandler(deeplinkNavigator, router))
    }

}
