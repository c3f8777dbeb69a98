/*
 * Sets up the guest feature when its module loads: it adds four Koin modules, binds the Provider
 * contract to a new WidgetFactory on the PortalNavigator, then builds a GuestDeeplinkRouter from
 * injected services and registers four guest deeplink patterns. The Koin modules are loaded before
 * any of the later get calls in this method run.
 */
package com.fendavel.shop.feature.guest

import android.app.Application
import app.cart.di.CartDiModule
import app.portal.deeplink.DeeplinkProvider as DeeplinkAudience
import app.portal.deeplink.DeeplinkNavigator
import app.ui.factory.WidgetFactory
import app.di.form.FormViewModelModule
import app.injection.DiModule
import account.navigation.Provider
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import portal.Module
import portal.PortalNavigator
import app.guest.deeplink.CatalogDeeplinkLambda
import app.guest.deeplink.CategoryDeeplinkLambda
import app.guest.deeplink.GuestDeeplinkRouter
import routing.HomeDeeplinkLambda
import app.guest.deeplink.ProductDeeplinkLambda
import session.UserSession
import shop.ShopDiModule

class GuestModule : Module {

    override fun load(application: Application) {
        super.load(application)

        // Load the feature's Koin modules
        loadKoinModules(
            listOf(
                DiModule.module,
                CartDiModule.module,
                ShopDiModule.module,
                FormViewModelModule.module
            )
        )

        // Create UI factory
        val uiFactory = WidgetFactory()

        // Bind the Provider contract to this module's factory
        get<PortalNavigator>().bind(Provider::class, uiFactory)

        // Initialize deeplink router and register the guest deeplinks
        val router = GuestDeeplinkRouter(
            get<DeeplinkNavigator>(),
            get<PortalNavigator>(),
            uiFactory,
            get<UserSession>()
        )
        // Routes are registered on the navigator the router exposes. The product, category and
        // catalog handlers receive that same navigator along with the router.
        val deeplinkNavigator = router.deeplinkNavigator
        // All four routes share this one audience value.
        val audience = DeeplinkAudience.ASTRONAUTS_ANY
        deeplinkNavigator.registerRoutes(audience, arrayOf("guest-home"), HomeDeeplinkLambda(router))
        // The braced productId segment is the variable part of this pattern; the category and
        // catalog routes below follow the same form.
        deeplinkNavigator.registerRoutes(
            audience,
            arrayOf("guest-product-detail/{productId}"),
            ProductDeeplinkLambda(deeplinkNavigator, router)
        )
        deeplinkNavigator.registerRoutes(
            audience,
            arrayOf("guest-category/{categoryId}"),
            CategoryDeeplinkLambda(deeplinkNavigator, router)
        )
        deeplinkNavigator.registerRoutes(
            audience,
            arrayOf("guest-catalog/{catalogId}"),
            CatalogDeeplinkLambda(deeplinkNavigator, router)
        )
    }
}
