/*
 * Loads the loyalty feature. It adds the feature's Koin module, registers a RouteProvider factory
 * with the portal navigator, and registers a deeplink route for the "loyalty" expression. The same
 * ProviderFactory instance backs both the route provider and the deeplink registrar.
 */
package com.fendavel.shop.feature.loyalty

import android.app.Application
import app.portal.deeplink.DeeplinkNavigator
import app.portal.deeplink.DeeplinkProvider
import app.di.modules.module as loyaltyAppModule
import org.koin.core.context.loadKoinModules
import org.koin.core.component.get
import portal.Module
import portal.PortalNavigator
import app.onboarding.di.ProviderFactory
import intent.launch.RouteProvider
import routing.LoyaltyDeeplinkRegistrar
import routing.LoyaltyDeeplinkRoute

class LoyaltyModule : Module {

    override fun load(application: Application) {
        super.load(application)

        loadKoinModules(loyaltyAppModule)

        val providerFactory = ProviderFactory()

        // Register the route provider implementation
        get<PortalNavigator>().register(RouteProvider::class, providerFactory)

        val loyaltyDeeplinkRegistrar = LoyaltyDeeplinkRegistrar(get<DeeplinkNavigator>(), providerFactory)
        // Routes are registered on the registrar's navigator, not directly on the
        // DeeplinkNavigator fetched from Koin.
        val deeplinkNavigator = loyaltyDeeplinkRegistrar.deeplinkNavigator

        // Register the deeplink route
        deeplinkNavigator.registerRoutes(
            provider = DeeplinkProvider.ASTRONAUTS_ANY,
            expressions = arrayOf("loyalty"),
            handler = LoyaltyDeeplinkRoute(deeplinkNavigator, loyaltyDeeplinkRegistrar)
        )
    }
}
