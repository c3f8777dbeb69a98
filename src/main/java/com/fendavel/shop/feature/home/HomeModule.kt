/*
 * Registers the home feature at startup. It adds the shared Koin definitions and binds
 * NavigationHost to a new PermissionComponentFactory on the portal navigator. It then wires deep
 * links through one HomeDeeplinkRouter, built from the Koin-provided navigator and user session
 * plus that same factory. The router's navigator receives a Branch data logger and a set of route
 * registrations, each keyed by provider and path expressions and served by a handler built around
 * the router.
 */
package com.fendavel.shop.feature.home

import android.app.Application
import app.portal.deeplink.DeeplinkProvider
import app.di.modules2.DependencyModules
import app.navigation2.NavigationHost
import org.koin.core.Koin
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import app.permission.PermissionComponentFactory
import portal.Module
import portal.PortalNavigator
import app.deeplink3.BranchDataLogger
import app.deeplink3.BranchLinkHandler
import app.deeplink3.ChannelIdRouter
import app.deeplink3.HomeDeeplinkRouter
import app.deeplink3.OpenAccountScreen
import app.deeplink3.OpenCartScreen
import app.deeplink3.OpenHomeScreen
import app.deeplink3.OpenOrdersScreen
import app.deeplink3.OpenPwpListScreen
import app.deeplink3.ReferralLinkHandler
import java.io.UnsupportedEncodingException

class HomeModule : Module {
    @Throws(UnsupportedEncodingException::class)
    override fun load(application: Application) {
        // Runs the Module default before any Koin work in this method.
        super.load(application)
        // Must come before every get() below, since those lookups resolve against the global
        // container this call extends.
        loadKoinModules(DependencyModules.module)
        // One factory instance is shared, serving both as the NavigationHost binding and as the
        // router's hub.
        val permissionComponentFactory = PermissionComponentFactory()

        val portalNavigator: PortalNavigator = get()
        portalNavigator.bind(NavigationHost::class, permissionComponentFactory)

        val deeplinkRouter = HomeDeeplinkRouter(
            deeplinkNavigator = get(),
            hub = permissionComponentFactory,
            userSession = get()
        )
        val allAccess = DeeplinkProvider.ASTRONAUTS_ANY
        val deeplinkNavigator = deeplinkRouter.deeplinkNavigator
        val branchData = BranchDataLogger(deeplinkRouter)
        // The logger is attached whatever the feature flag says, so Branch data reaches it even
        // when the home route is skipped.
        deeplinkNavigator.branchIoListeners.add(branchData)
        // Checked once at load: if home deeplinks are disabled at that point, "home" is never
        // registered under ASTRONAUTS_ANY, while the WEB_ASTRONAUTS "home" route below is always
        // registered.
        if (deeplinkRouter.userSession.isHomeDeeplinkEnabled()) {
            deeplinkNavigator.registerRoutes(
                provider = allAccess,
                expressions = arrayOf("home"),
                handler = BranchLinkHandler(deeplinkRouter)
            )
        }
        val keys = arrayOf("cart")
        deeplinkNavigator.registerRoutes(
            allAccess,
            expressions = keys,
            handler = OpenCartScreen(deeplinkRouter)
        )
        deeplinkNavigator.registerRoutes(
            provider = DeeplinkProvider.WEB_ASTRONAUTS,
            expressions = arrayOf("home"),
            handler = OpenHomeScreen(deeplinkRouter)
        )
        deeplinkNavigator.registerRoutes(
            provider = allAccess,
            expressions = arrayOf("orders"),
            handler = OpenOrdersScreen(deeplinkRouter)
        )
        deeplinkNavigator.registerRoutes(
            provider = allAccess,
            expressions = arrayOf("account"),
            handler = OpenAccountScreen(
                deeplinkRouter
            )
        )
        // This handler and the referral handler also receive the navigator directly, in addition
        // to the router.
        deeplinkNavigator.registerRoutes(
            provider = allAccess,
            expressions = arrayOf("channel/{channelId}"),
            handler = ChannelIdRouter(
                deeplinkNavigator,
                deeplinkRouter
            )
        )
        // Two expressions share one handler, so both webview and referral-mission links reach
        // ReferralLinkHandler.
        deeplinkNavigator.registerRoutes(
            provider = allAccess,
            expressions = arrayOf("webview", "referral-mission"),
            handler = ReferralLinkHandler(
                deeplinkNavigator,
                deeplinkRouter
            )
        )
        // Unlike the other handlers, this one gets only the navigator and not the router.
        deeplinkNavigator.registerRoutes(
            provider = allAccess,
            expressions = arrayOf("pwp-all-page"),
            handler = OpenPwpListScreen(
                deeplinkNavigator
            )
        )
    }

    /**
     * Points this class's get() calls at the global Koin context that loadKoinModules populated.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
