package app.guest.deeplink

import app.portal.deeplink.DeeplinkNavigator
import portal.PortalNavigator
import session.UserSession
import app.ui.factory.WidgetFactory
import app.ui.impl.WidgetFactoryImpl

class GuestDeeplinkRouter(
    val deeplinkNavigator: DeeplinkNavigator,
    portalNavigator: PortalNavigator,
    widgetFactory: WidgetFactoryImpl,
    val userSession: UserSession,
) {
    /**
     * Lambdas build intents only through this WidgetFactory view of the implementation passed in.
     */
    val navigator: WidgetFactory = widgetFactory
}
