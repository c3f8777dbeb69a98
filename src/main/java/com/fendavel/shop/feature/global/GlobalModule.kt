/*
 * Sets up the global feature when its module loads. It adds search definitions to Koin, then binds
 * one DefaultInstanceProvider as the SlotProvider hub on the PortalNavigator. The same provider
 * acts as navigation tracker for the deeplink that opens the unexpected page.
 */
package com.fendavel.shop.feature.global

import android.app.Application
import org.koin.core.Koin
import app.deeplink.DeeplinkDependencies
import app.deeplink.DeeplinkOpenAction
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import java.io.UnsupportedEncodingException
import portal.Module
import portal.PortalNavigator
import app.provider.DefaultInstanceProvider
import app.portal.deeplink.DeeplinkProvider as DeeplinkAudience
import app.portal.deeplink.DeeplinkNavigator
import search.di.searchModule
import app.data.source.SlotProvider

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

        // Loaded first, so its definitions are in the context before the get() calls below
        // resolve.
        loadKoinModules(searchModule)

        // One shared instance serves as both the SlotProvider hub and the deeplink
        // navigationTracker.
        val fallbackProvider = DefaultInstanceProvider()

        val nav: PortalNavigator = get()
        nav.bind(hubClass = SlotProvider::class, hub = fallbackProvider)

        val dependencies = DeeplinkDependencies(
            deeplinkNavigator = get(),
            navigationTracker = fallbackProvider,
        )

        // Links the "unexpected-page" path, for any astronaut audience, to an open action that
        // reuses these dependencies.
        dependencies.deeplinkNavigator.registerRoutes(
            DeeplinkAudience.ASTRONAUTS_ANY,
            arrayOf("unexpected-page"),
            DeeplinkOpenAction(dependencies),
        )
    }

    /**
     * Every get() in this class resolves from this process-wide context, which must already be
     * started.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
