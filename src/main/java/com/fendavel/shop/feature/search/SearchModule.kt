/*
 * Sets up the search feature when the module loads. It adds the search Koin modules together with
 * the app module. It registers one DefaultServiceProvider for CartItemContext with the
 * PortalNavigator. It then registers a deeplink route for "search" that is handled by
 * DeeplinkClickAction.
 */
package com.fendavel.shop.feature.search

import android.app.Application
import java.io.UnsupportedEncodingException
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import session.UserSession
import service.DefaultServiceProvider
import serviceapi.CartItemContext
import app.di.modules3.AppModules
import portal.Module
import portal.PortalNavigator
import search.di.searchModule
import app.portal.deeplink.DeeplinkNavigator
import app.portal.deeplink.DeeplinkProvider
import deeplink2.DeeplinkClickAction
import deeplink2.DeeplinkDependencies

class SearchModule : Module {

    @Throws(UnsupportedEncodingException::class)
    override fun load(application: Application) {
        super.load(application)
        // Loaded before the get calls below, so those lookups can see what these modules define.
        loadKoinModules(listOf(searchModule, AppModules.appModule))

        // The same provider instance is used by the portal registration and by the deeplink
        // dependencies.
        val appContextProvider = DefaultServiceProvider()
        val portalNavigator = get<PortalNavigator>()
        portalNavigator.register(CartItemContext::class, appContextProvider)

        val deeplinkDependencies = DeeplinkDependencies(
            get<DeeplinkNavigator>(),
            appContextProvider,
            get<UserSession>()
        )
        val deeplinkNavigator = deeplinkDependencies.deeplinkNavigator
        deeplinkNavigator.registerRoutes(
            DeeplinkProvider.ASTRONAUTS_ANY,
            arrayOf("search"),
            DeeplinkClickAction(
                deeplinkNavigator,
                deeplinkDependencies
            )
        )
    }
}
