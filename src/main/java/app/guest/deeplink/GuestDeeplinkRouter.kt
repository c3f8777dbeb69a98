/*
 * Holds what the guest deeplink handlers share: they build intents through navigator and store
 * referral promo codes through userSession.
 */
package app.guest.deeplink

import app.portal.deeplink.DeeplinkNavigator
import portal.PortalNavigator
import session.UserSession
import app.ui.factory.WidgetFactory

class GuestDeeplinkRouter(
    val deeplinkNavigator: DeeplinkNavigator,
    portalNavigator: PortalNavigator,
    widgetFactory: WidgetFactory,
    val userSession: UserSession,
) {
    val navigator: WidgetFactory = widgetFactory
}
