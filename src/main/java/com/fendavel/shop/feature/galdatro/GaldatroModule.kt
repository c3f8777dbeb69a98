/*
 * Wires the galdatro feature in when the module loads. It first adds its Koin definitions, then
 * registers an address settings source with the portal navigator and two deeplink routes under
 * ASTRONAUTS_ANY: location and location-search. One DefaultFactory serves as both the navigator
 * registration and the deeplink link resolver, and every lookup goes through the global Koin
 * instance.
 */
package com.fendavel.shop.feature.galdatro

import android.app.Application
import app.galdatro.di.galdatroModule
import app.factory.DefaultFactory
import app.portal.deeplink.DeeplinkNavigator
import app.portal.deeplink.DeeplinkProvider
import customer.address.AddressSettingsSource
import deeplink.CartItemDeeplinkLambda
import deeplink.CartItemShareLambda
import deeplink.DeeplinkContext
import org.koin.core.context.loadKoinModules
import org.koin.core.Koin
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import portal.PortalNavigator
import portal.Module

class GaldatroModule : Module {

    override fun load(application: Application) {
        super.load(application)

        // Registers galdatroModule before the get calls below resolve anything.
        loadKoinModules(galdatroModule)

        val factory = DefaultFactory()
        get<PortalNavigator>().register(AddressSettingsSource::class, factory)

        val deeplinkContext = DeeplinkContext(
            deeplinkNavigator = get<DeeplinkNavigator>(),
            linkResolver = factory,
        )
        val navigator = deeplinkContext.deeplinkNavigator

        navigator.registerRoutes(
            DeeplinkProvider.ASTRONAUTS_ANY,
            arrayOf("location"),
            CartItemDeeplinkLambda(navigator, deeplinkContext)
        )

        navigator.registerRoutes(
            DeeplinkProvider.ASTRONAUTS_ANY,
            arrayOf("location-search"),
            CartItemShareLambda(navigator, deeplinkContext)
        )
    }

    /**
     * Backs the get calls in load, so they resolve from the global Koin context that
     * loadKoinModules has just extended.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
