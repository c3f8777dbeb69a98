package com.fendavel.shop.feature.global

import android.app.Application
import app.koin.KoinInstance
import app.deeplink.DeeplinkDependencies
import app.deeplink.DeeplinkOpenAction
import app.koin.KoinAccess
import app.koin.ScopeAccess
import java.io.UnsupportedEncodingException
import portal.Module
import portal.PortalNavigator
import app.provider.DefaultInstanceProvider
import app.portal.deeplink.DeeplinkProvider as DeeplinkAudience
import app.portal.deeplink.DeeplinkNavigator
import search.di.SearchModule
import app.data.source.SlotProvider
import startup.ServiceLevel2

/**
 * Module of the global feature.
 */
class GlobalModule : Module {

    /**
     * Loads dependencies, binds the slot provider and registers the deeplink routes.
     *
     * @param application The global [android.app.Application] instance.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun load(application: Application) {
        super.load(application)

        ServiceLevel2.loadModules(SearchModule.searchModule)

        // A single fallback provider instance is shared by the slot binding and the deeplink
        // dependencies below.
        val fallbackProvider = DefaultInstanceProvider()

        // Use this module's own scope when it has one; otherwise resolve from the root Koin scope.
        val scope = if (this@GlobalModule is ScopeAccess) {
            (this@GlobalModule as ScopeAccess).getScope()
        } else {
            this@GlobalModule.getKoin().registry.rootScope
        }

        val nav: PortalNavigator = scope.get(null, PortalNavigator::class, null)
        nav.bind(hubClass = SlotProvider::class, hub = fallbackProvider)

        val dependencies = DeeplinkDependencies(
            navigator = scope.get(null, DeeplinkNavigator::class, null),
            fallbackProvider = fallbackProvider,
        )

        // Only the "unexpected-page" path is registered, for ASTRONAUTS_ANY, and it opens through
        // the same dependencies.
        dependencies.navigator.registerRoutes(
            DeeplinkAudience.ASTRONAUTS_ANY,
            arrayOf("unexpected-page"),
            DeeplinkOpenAction(dependencies),
        )
    }

    override fun getKoin(): KoinInstance = KoinAccess.requireKoin()
}
