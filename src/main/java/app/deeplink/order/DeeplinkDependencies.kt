/*
 * Holds the deeplink navigator and exposes the given BannerState as services.
 */
package app.deeplink.order

import app.portal.deeplink.DeeplinkNavigator
import app.banner2.BannerState

class DeeplinkDependencies(
    val deeplinkNavigator: DeeplinkNavigator,
    dispatcher: BannerState,
) {
    val services: BannerState = dispatcher
}
