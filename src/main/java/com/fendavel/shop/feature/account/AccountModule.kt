/*
 * Sets up the account feature when its module loads. It adds the order data definitions to Koin
 * and binds a screen factory for ScreenContent on the portal navigator. It then builds a deeplink
 * hub from services found in Koin plus that factory, and registers four groups of deeplink
 * expressions on the hub's navigator. All Koin lookups run inside load, so their definitions must
 * be loaded by then, or Koin throws.
 */
package com.fendavel.shop.feature.account

import org.koin.core.context.loadKoinModules

import android.app.Application

import app.portal.deeplink.DeeplinkNavigator
import app.portal.deeplink.DeeplinkProvider

import ui.compose.screen.ScreenFactory

import app.navigation3.CustomerServiceRouteAction
import app.navigation3.DeeplinkLoadAction
import app.navigation3.DeeplinkNavigationHub
import app.navigation3.DeeplinkReferralMissionAction
import app.navigation3.RouteSelectionAction

import app.di6.OrderDataModuleHolder

import org.koin.core.component.get

import portal.Module
import portal.PortalNavigator

import app.ui.content.ScreenContent

import session.UserSession

class AccountModule : Module {

    override fun load(application: Application) {
        super.load(application)

        loadKoinModules(OrderDataModuleHolder.orderDataModule)

        // One factory instance serves as both the ScreenContent binding and the hub's feature
        // navigator.
        val screenFactory = ScreenFactory()

        val portalNavigator = get<PortalNavigator>()
        portalNavigator.bind(ScreenContent::class, screenFactory)

        val deeplinkNavigationHub = DeeplinkNavigationHub(
            deeplinkNavigator = get<DeeplinkNavigator>(),
            featureNavigator = screenFactory,
            portalNavigator = get<PortalNavigator>(),
            userSession = get<UserSession>(),
        )

        // Routes are registered on this navigator, and each handler receives this same instance.
        val deeplinkNavigator = deeplinkNavigationHub.deeplinkNavigator

        deeplinkNavigator.registerRoutes(
            provider = DeeplinkProvider.ASTRONAUTS_ANY,
            expressions = arrayOf("setting-account"),
            handler = DeeplinkLoadAction(
                deeplinkNavigator,
                deeplinkNavigationHub
            ),
        )

        // All three expressions are registered with one referral mission handler instance.
        deeplinkNavigator.registerRoutes(
            provider = DeeplinkProvider.ASTRONAUTS_ANY,
            expressions = arrayOf("referral", "referral-share", "referral-points"),
            handler = DeeplinkReferralMissionAction(
                deeplinkNavigator,
                deeplinkNavigationHub
            ),
        )

        deeplinkNavigator.registerRoutes(
            provider = DeeplinkProvider.ASTRONAUTS_ANY,
            expressions = arrayOf("customer-service"),
            handler = RouteSelectionAction(
                deeplinkNavigator,
                deeplinkNavigationHub
            ),
        )

        // Unlike the other handlers, this one gets only the navigator and not the hub.
        deeplinkNavigator.registerRoutes(
            provider = DeeplinkProvider.ASTRONAUTS_ANY,
            expressions = arrayOf("astro-care"),
            handler = CustomerServiceRouteAction(
                deeplinkNavigator
            ),
        )
    }
}
