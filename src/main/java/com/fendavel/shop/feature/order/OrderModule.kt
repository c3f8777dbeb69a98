/*
 * Registers the order feature when the module loads. It first loads the Koin definitions from
 * OrderModules.orderModule, then binds OrderPortalApi on the shared PortalNavigator, then
 * registers three deep-link routes under DeeplinkProvider.ASTRONAUTS_ANY. Every dependency is
 * fetched with Koin's get, so load needs a started Koin context. All three route handlers share
 * one DeeplinkNavigator and one DeeplinkDependencies instance.
 */
package com.fendavel.shop.feature.order

import android.app.Application
import app.portal.deeplink.DeeplinkNavigator
import app.portal.deeplink.DeeplinkProvider
import app.order.di2.OrderModules
import portal.Module
import portal.PortalNavigator
import app.deeplink.order.DeeplinkDependencies
import app.deeplink.order.OrderIdNavigationAction
import app.deeplink.order.OrderIdStatusNavigationAction
import app.deeplink.order.OrderStatusNavigationAction
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import portalapi.OrderPortalApi
import app.routing.BackgroundModifiers

class OrderModule : Module {
    override fun load(application: Application) {
        super.load(application)

        // Loaded before any get call below, so this module's definitions are registered by the
        // time those lookups run.
        loadKoinModules(OrderModules.orderModule)

        // This instance goes to DeeplinkDependencies as its dispatcher.
        val backgroundModifiers = BackgroundModifiers()
        get<PortalNavigator>()
            .bind(
                OrderPortalApi::class,
                BackgroundModifiers(),
            )

        // Inside run, this is the DeeplinkDependencies object. deeplinkNavigator is read from it,
        // and the object itself is passed to each handler.
        DeeplinkDependencies(
            deeplinkNavigator = get<DeeplinkNavigator>(),
            dispatcher = backgroundModifiers,
        ).run {
            deeplinkNavigator.registerRoutes(
                provider = DeeplinkProvider.ASTRONAUTS_ANY,
                expressions = arrayOf(
                    "payment-status/{orderId}",
                ),
                handler = OrderIdNavigationAction(
                    deeplinkNavigator = deeplinkNavigator,
                    deeplinkDependencies = this,
                ),
            )

            // This expression has no {orderId} placeholder, unlike the two other routes.
            deeplinkNavigator.registerRoutes(
                provider = DeeplinkProvider.ASTRONAUTS_ANY,
                expressions = arrayOf(
                    "payment-tipping-success",
                ),
                handler = OrderIdStatusNavigationAction(
                    deeplinkNavigator = deeplinkNavigator,
                    deeplinkDependencies = this,
                ),
            )

            deeplinkNavigator.registerRoutes(
                provider = DeeplinkProvider.ASTRONAUTS_ANY,
                expressions = arrayOf(
                    "order-review/{orderId}",
                ),
                handler = OrderStatusNavigationAction(
                    deeplinkNavigator = deeplinkNavigator,
                    deeplinkDependencies = this,
                ),
            )
        }
    }
}
